package app.dispatch2

import androidx.recyclerview.widget.RecyclerView

/**
 * Runs once the coupon categories list has finished its item animations after [items] were
 * committed: a non-empty list is shown again from its first entry.
 */
class ItemsAnimationListener(
    @JvmField val fragment: CouponsFragment,
    @JvmField val items: List<*>?,
    @JvmField val kind: Int
) : RecyclerView.ItemAnimator.ItemAnimatorFinishedListener {

    override fun onAnimationsFinished() {
        if (!items.isNullOrEmpty()) {
            fragment.couponsBinding?.recyclerCouponsCategories?.scrollToPosition(0)
        }
    }
}
