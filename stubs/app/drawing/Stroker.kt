// Stand-in for a class of Compose's graphics, under the name the app's code imports (Compose is a renderer and is not
// rebuilt; nothing here draws on a screen): a brush, which sets itself on the paint a shape is drawn with.
package app.drawing

interface Stroker {
    /** Sets this brush on [paint] at [alpha], for a shape of [size] (two floats packed). */
    fun applyStroke(alpha: Float, size: Long, paint: PaintFactory.Paint)
}
