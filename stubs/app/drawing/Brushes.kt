// Stand-in for a class of Compose's graphics, under the name the app's code imports (Compose is a renderer and is not
// rebuilt; nothing here draws on a screen): the default draw style, fill.
package app.drawing

object Brushes {
    @JvmField
    val DEFAULT: Brush = drawscope.FillStyle.instance
}
