package app.screens

import androidx.recyclerview.widget.RecyclerView

/**
 * Runs once a list has finished its item animations after new items were committed; [kind] 1
 * brings the candy bar detail's config at [position] into view.
 */
class AnimationsFinishedListener(
    @JvmField val target: Any?,
    @JvmField val position: Int,
    @JvmField val kind: Int
) : RecyclerView.ItemAnimator.ItemAnimatorFinishedListener {

    override fun onAnimationsFinished() {
        when (kind) {
            else -> {
                val fragment = target as CandyBarDetailFragment
                (fragment.binding?.imageviewMoviePoster as RecyclerView?)?.scrollToPosition(position)
            }
        }
    }
}
