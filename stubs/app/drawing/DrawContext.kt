// Stand-in for a class of Compose's graphics, under the name the app's code imports (Compose is a renderer and is not
// rebuilt; nothing here draws on a screen): the canvas draw scope that a renderer hands to the code that draws: its state and the size it draws in.
package app.drawing

interface DrawContext {
    val state: State

    /** The size of the area drawn in (two floats packed). */
    fun getBounds(): Long

    /** What a draw works with: the canvas ([holder]), the stroke paint once made ([paint]) and the size ([pen]). */
    interface State {
        val holder: Holder
        var paint: PaintFactory.Paint?
        val pen: Pen

        /** The fill paint for [texture] in [style], at [alpha], with [colorFilter], [blendMode] and [filterQuality]. */
        fun createShader(texture: Texture, style: Brush, alpha: Float, colorFilter: ColorFilter?, blendMode: Int, filterQuality: Int): PaintFactory.Paint
    }

    interface Holder {
        val canvas: Canvas
    }

    interface Pen {
        /** The size drawn in (two floats packed). */
        fun getScale(): Long
    }

    /** The canvas: a line between two points ([drawPoint]) and a rounded rectangle. */
    interface Canvas {
        fun drawPoint(start: Long, end: Long, paint: PaintFactory.Paint)

        fun drawRoundRect(left: Float, top: Float, right: Float, bottom: Float, radiusX: Float, radiusY: Float, paint: PaintFactory.Paint)
    }
}
