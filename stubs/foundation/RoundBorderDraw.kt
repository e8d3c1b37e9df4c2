// Stand-in for Compose's the border's rounded-rectangle draw lambda, under the name the app's code imports (Compose is a renderer and is not
// rebuilt): the brush, radius, insets, origin, size and stroke of the draw.
package foundation

import drawscope.StrokeStyle
import graphics.Brush

class RoundBorderDraw(
    @JvmField val fillArea: Boolean,
    @JvmField val brush: Brush,
    @JvmField val cornerRadius: Long,
    @JvmField val halfInset: Float,
    @JvmField val inset: Float,
    @JvmField val topLeft: Long,
    @JvmField val size: Long,
    @JvmField val stroke: StrokeStyle,
)
