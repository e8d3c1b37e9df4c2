package app.screens

import app.databinding.FragmentMovieVersionsBinding

/**
 * An action on the movie versions fragment's views, chosen by kind. Kind 1 answers a picked day:
 * the day list scrolls to show it.
 */
class MovieVersionsViewAction(
    val views: FragmentMovieVersionsBinding,
    val kind: Int,
) : (Int) -> Unit {

    override fun invoke(position: Int) {
        when (kind) {
            1 -> views.recyclerDays.smoothScrollToPosition(position)
        }
    }
}
