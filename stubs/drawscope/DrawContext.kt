// Stand-in for Compose's DrawContext, under the name the app's code imports (Compose is a renderer and is not
// rebuilt): the canvas and size of a draw, and its transform.
package drawscope

import android.graphics.Canvas
import shared.DrawTransform

class DrawContext(private val params: DrawParams) {
    @JvmField
    val transform = DrawTransform(this)

    @JvmField
    var graphicsLayer: Any? = null

    fun canvas(): Canvas = params.canvas

    fun size(): Long = params.size

    fun setSize(size: Long) {
        params.size = size
    }
}
