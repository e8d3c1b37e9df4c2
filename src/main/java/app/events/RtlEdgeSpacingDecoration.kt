package app.events

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Adds left spacing to every item; the item at the edge given by [direction] gets right spacing too.
 */
class RtlEdgeSpacingDecoration(val spacing: Int) : RecyclerView.ItemDecoration() {
    /**
     * Direction is fixed to LeftToRight, so the edge item is the last adapter item.
     */
    val direction = Direction.LeftToRight

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val lastIndex = if (direction == Direction.RightToLeft) {
            0
        } else {
            // Without an adapter the result is null, which no position matches, so every item gets
            // only left spacing.
            parent.adapter?.let { adapter ->
                adapter.itemCount - 1
            }
        }
        val childPosition = parent.getChildAdapterPosition(view)

        // The edge item gets spacing on both sides, every other item only on the left
        when (childPosition) {
            lastIndex -> {
                outRect.apply {
                    right = spacing
                    left = spacing
                }
            }
            else -> {
                outRect.apply {
                    left = spacing
                    right = 0
                }
            }
        }
    }
}
