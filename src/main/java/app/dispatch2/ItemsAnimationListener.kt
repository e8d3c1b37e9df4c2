package app.dispatch2

import androidx.recyclerview.widget.RecyclerView
import app.checkout4.CandyBarFragment

/**
 * Runs once a list has finished its item animations after [items] were committed: kind 0 shows
 * the coupon categories list again from its first entry, kind 2 the candy bar's category chips;
 * both only when the list is non-empty.
 */
class ItemsAnimationListener(
    @JvmField val fragment: Any?,
    @JvmField val items: List<*>?,
    @JvmField val kind: Int
) : RecyclerView.ItemAnimator.ItemAnimatorFinishedListener {

    override fun onAnimationsFinished() {
        if (!items.isNullOrEmpty()) {
            when (kind) {
                0 -> (fragment as CouponsFragment).couponsBinding?.recyclerCouponsCategories?.scrollToPosition(0)
                else -> ((fragment as CandyBarFragment).binding?.pageIndicator as RecyclerView?)?.scrollToPosition(0)
            }
        }
    }
}
