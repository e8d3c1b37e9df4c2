// Stand-in for Compose's the border's rectangle draw lambda, under the name the app's code imports (Compose is a renderer and is not
// rebuilt): draws the brush from start to end (packed offset and size) in the style.
package animation

import drawscope.DrawStyle
import graphics.Brush

class RectBorderDraw(
    @JvmField val brush: Brush,
    @JvmField val start: Long,
    @JvmField val end: Long,
    @JvmField val style: DrawStyle,
    @JvmField val kind: Int,
)
