// Stand-in for Compose's content draw scope, under the name the app's code imports (Compose is a
// renderer and is not rebuilt): the canvas it draws on, and the node's own content, which
// drawContent draws there.
package layoutnode

import android.graphics.Canvas

class Change(@JvmField val canvas: Canvas, private val content: (Canvas) -> Unit) {
    fun drawContent() {
        content(canvas)
    }
}
