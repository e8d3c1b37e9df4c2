// Stand-in for a minified class of Compose's text (Compose is a renderer and not on the class path),
// under the name the app's code names; it holds only what app.core.ComponentHolder uses.
package u3

import android.text.Layout

object o_2 {
    /**
     * The line of [layout] that holds [offset]; an offset where two lines meet belongs to the line
     * before when [upstream], else to the line after.
     */
    @JvmStatic
    fun d(layout: Layout, offset: Int, upstream: Boolean): Int {
        if (offset <= 0) return 0
        if (offset >= layout.text.length) return layout.lineCount - 1
        val line = layout.getLineForOffset(offset)
        val lineStart = layout.getLineStart(line)
        val lineEnd = layout.getLineEnd(line)
        if (lineStart != offset && lineEnd != offset) return line
        return if (lineStart == offset) {
            if (upstream) line - 1 else line
        } else {
            if (upstream) line else line + 1
        }
    }
}
