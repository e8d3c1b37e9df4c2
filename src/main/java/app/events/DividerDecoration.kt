/*
 * Draws a thin line of the given color under each list item and reserves room for it beneath the
 * item. The stroke width, computed once as 0.5dp in pixels, sets both the reserved offset and
 * where the line sits.
 */
package app.events

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.util.TypedValue
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class DividerDecoration(context: Context, color: Int) : RecyclerView.ItemDecoration() {
    val dividerPaint: Paint

    init {
        this.dividerPaint = Paint().let {
            it.color = color
            it.strokeWidth = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                0.5f,
                context.resources.displayMetrics
            )
            it
        }
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) = parent.run {
        val position = (view.layoutParams as RecyclerView.LayoutParams).viewLayoutPosition

        if (position < state.itemCount)
            // The offset is truncated to whole pixels. At density 3 the 1.5px stroke reserves 1px,
            // and at density 1 the 0.5px stroke reserves none.
            outRect.set(0, 0, 0, dividerPaint.strokeWidth.toInt())
        else
            outRect.setEmpty()
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) = (dividerPaint.strokeWidth / 2).toInt().let { offset ->
        (0 until parent.childCount).forEach { index ->
            val child = parent.getChildAt(index)
            val position = (child.layoutParams as RecyclerView.LayoutParams).viewLayoutPosition

            // Only views whose layout position is below the current item count get a line, the
            // same test getItemOffsets uses for reserving space.
            if (position < state.itemCount)
                // The line spans the child's left to right edge, half a stroke below its bottom.
                c.drawLine(
                    child.left.toFloat(),
                    (child.bottom + offset).toFloat(),
                    child.right.toFloat(),
                    (child.bottom + offset).toFloat(),
                    dividerPaint
                )
        }
    }
}
