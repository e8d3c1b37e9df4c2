// Stand-in for Compose's DrawTransform, under the name the app's code imports (Compose is a renderer and is not
// rebuilt): moves and scales the canvas of a draw context.
package shared

import drawscope.DrawContext

class DrawTransform(private val context: DrawContext) {
    fun translate(x: Float, y: Float) {
        context.canvas().translate(x, y)
    }

    /** pivot is packed as an offset. */
    fun scale(pivot: Long, scaleX: Float, scaleY: Float) {
        val x = Float.fromBits((pivot shr 32).toInt())
        val y = Float.fromBits((pivot and 0xffffffffL).toInt())
        context.canvas().scale(scaleX, scaleY, x, y)
    }
}
