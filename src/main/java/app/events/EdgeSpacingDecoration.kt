/*
 * Gives every item the same horizontal inset on both left and right, leaving its top and bottom
 * offsets untouched.
 */
package app.events

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class EdgeSpacingDecoration(val spacing: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) = outRect.let {
        it.left = spacing
        it.right = spacing
    }
}
