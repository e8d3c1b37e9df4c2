package app.payment.ui

import androidx.compose.ui.layout.IntrinsicMeasurable
import androidx.compose.ui.layout.IntrinsicMeasureScope
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints

class ThreeChildMeasurePolicy : MeasurePolicy {
    override fun IntrinsicMeasureScope.minIntrinsicHeight(
        measurables: List<IntrinsicMeasurable>, width: Int
    ): Int = measurables.take(3).maxOf { it.minIntrinsicHeight(width) } +
        (measurables.getOrNull(3)?.minIntrinsicHeight(width) ?: 0)

    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        // Measure each slot with the min-height constraint dropped so it reports
        // its natural height; the center slot takes exactly the remaining width.
        val nc = constraints.copy(minHeight = 0)
        // At least three children are required. The sides are measured first because the center
        // gets whatever width they leave.
        val leftPlaceable   = measurables[0].measure(nc)
        val rightPlaceable  = measurables[2].measure(nc)
        // For example, maxWidth 360, left 48 and right 56 give the center exactly 256.
        val centerMaxWidth  = (constraints.maxWidth - leftPlaceable.width - rightPlaceable.width).coerceAtLeast(0)
        val centerPlaceable = measurables[1].measure(nc.copy(minWidth = centerMaxWidth, maxWidth = centerMaxWidth))
        val bottomPlaceable = measurables.getOrNull(3)?.measure(nc)

        // The row height is the tallest of the three slots, and the optional fourth child starts
        // right below it.
        val horizontalH = maxOf(leftPlaceable.height, centerPlaceable.height, rightPlaceable.height)
        val adOffsetY   = horizontalH
        val adH         = bottomPlaceable?.height ?: 0
        // For example, a row of 40 and a bottom of 24 give 64, raised to minHeight if that is
        // larger.
        val totalH      = maxOf(constraints.minHeight, adOffsetY + adH)

        return layout(constraints.maxWidth, totalH) {
            var x = 0
            // Horizontal row pinned to top - each child vertically centred within the row height
            leftPlaceable.placeRelative(x, (horizontalH - leftPlaceable.height) / 2)
            x += leftPlaceable.width
            centerPlaceable.placeRelative(x, (horizontalH - centerPlaceable.height) / 2)
            x += centerPlaceable.width
            rightPlaceable.placeRelative(x, (horizontalH - rightPlaceable.height) / 2)

            // Bottom slot directly below the horizontal row, aligned with the center slot
            bottomPlaceable?.placeRelative(leftPlaceable.width, adOffsetY)
        }
    }
}
