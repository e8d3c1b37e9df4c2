package app.dispatch2

import androidx.recyclerview.widget.RecyclerView
import app.checkout4.CandyBarFragment

/**
 * Runs once a list has finished its item animations after new items were committed; [kind] 1 shows
 * the candy bar's list again from its first entry.
 */
class ListAnimationListener(
    @JvmField val target: Any?,
    @JvmField val kind: Int
) : RecyclerView.ItemAnimator.ItemAnimatorFinishedListener {

    override fun onAnimationsFinished() {
        when (kind) {
            else -> {
                val fragment = target as CandyBarFragment
                (fragment.binding?.itemList as RecyclerView?)?.scrollToPosition(0)
            }
        }
    }
}
