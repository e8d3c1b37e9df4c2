/*
 * Restarts or stops a carousel's auto-scroll in step with the user's scrolling. kind 0 serves a
 * coupon book, where target is the CouponBookAdapter and argument the promo holder. Every other
 * kind serves the billboard, where target is the fragment and argument its LinearLayoutManager.
 * Settling into idle records a position and restarts auto-scroll. Starting a drag cancels the
 * timer. The settling state changes nothing.
 */
package app.ui4

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.screens.BillboardFragment

class ScrollStateListener(
    val kind: Int,
    val target: Any,
    val argument: Any
) : RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(view: RecyclerView, state: Int) {
        when (kind) {
            0 -> {
                val adapter = target as CouponBookAdapter
                val autoScroll = adapter.autoScroller
                // When the scroll settles, the position is saved and auto-scroll restarts after
                // 5000 ms. A user drag cancels it.
                if (state == RecyclerView.SCROLL_STATE_IDLE) {
                    val manager = view.layoutManager as LinearLayoutManager
                    // Returns -1 (RecyclerView.NO_POSITION) when no item is fully visible, and
                    // that value is stored as is.
                    adapter.currentPosition = manager.findLastCompletelyVisibleItemPosition()
                    val holder = argument as CouponPromoHolder
                    val size = holder.adapter
                        .currentList
                        .size
                    if (size >= 1) {
                        // The task gets the list size, so a later change to the list isn't seen by
                        // the task already scheduled.
                        autoScroll.schedule(AutoScrollTask(adapter, size, 0, holder), 5000L)
                    }
                } else if (state == RecyclerView.SCROLL_STATE_DRAGGING) {
                    autoScroll.cancel()
                }
            }
            else -> {
                val fragment = target as BillboardFragment
                if (state == RecyclerView.SCROLL_STATE_IDLE) {
                    // Unlike kind 0, the layout manager comes from the constructor argument, not
                    // from the view.
                    val manager = argument as LinearLayoutManager
                    // Uses the first fully visible item, while the coupon branch uses the last.
                    fragment.scrollOffset = manager.findFirstCompletelyVisibleItemPosition()
                    fragment.startBillboardAutoScroll()
                } else if (state == RecyclerView.SCROLL_STATE_DRAGGING) {
                    fragment.billboardScrollTimer.cancel()
                }
            }
        }
    }
}
