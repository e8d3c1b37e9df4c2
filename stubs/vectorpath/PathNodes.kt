// Stand-in for the vector path nodes of the UI toolkit's vector drawables (Compose is not served
// here), under the names the app's code gives them: one plain value class for each SVG path-data
// command, absolute and relative, holding the numbers read for it.
package vectorpath

data class MoveToNode(val x: Float, val y: Float)
data class RelativeMoveToNode(val dx: Float, val dy: Float)
data class LineToNode(val x: Float, val y: Float)
data class RelativeLineToNode(val dx: Float, val dy: Float)
data class HorizontalToNode(val x: Float)
data class RelativeHorizontalToNode(val dx: Float)
data class VerticalToNode(val y: Float)
data class RelativeVerticalToNode(val dy: Float)
data class CurveToNode(val x1: Float, val y1: Float, val x2: Float, val y2: Float, val x3: Float, val y3: Float)
data class RelativeCurveToNode(val dx1: Float, val dy1: Float, val dx2: Float, val dy2: Float, val dx3: Float, val dy3: Float)
data class ReflectiveCurveToNode(val x1: Float, val y1: Float, val x2: Float, val y2: Float)
data class RelativeReflectiveCurveToNode(val dx1: Float, val dy1: Float, val dx2: Float, val dy2: Float)
data class QuadToNode(val x1: Float, val y1: Float, val x2: Float, val y2: Float)
data class RelativeQuadToNode(val dx1: Float, val dy1: Float, val dx2: Float, val dy2: Float)
data class ReflectiveQuadToNode(val x: Float, val y: Float)
data class RelativeReflectiveQuadToNode(val dx: Float, val dy: Float)

data class ArcToNode(
    val horizontalEllipseRadius: Float, val verticalEllipseRadius: Float, val theta: Float,
    val isMoreThanHalf: Boolean, val isPositiveArc: Boolean, val arcStartX: Float, val arcStartY: Float
)

data class RelativeArcToNode(
    val horizontalEllipseRadius: Float, val verticalEllipseRadius: Float, val theta: Float,
    val isMoreThanHalf: Boolean, val isPositiveArc: Boolean, val arcStartDx: Float, val arcStartDy: Float
)

/** The close command ('Z' or 'z'), which carries no numbers. */
enum class CloseNode { CLOSE }
