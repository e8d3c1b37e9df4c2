/*
 * Receives the upcoming-movie results for the cinema home screen. On success it stores the list in
 * the presenter's view model and ends the loading. On failure it ends the loading, hides the
 * upcoming section and shows the error message.
 */
package app.cinema.ui

import app.screens.BillboardFragment
import com.teldarex.trinum.trinumdal.managers.MoviesManager
import com.teldarex.trinum.trinumdal.models.MovieModel
import com.teldarex.trinum.trinumdal.service.TrinumError

class MoviesCallback(
    val presenter: CinemaHomeFragment,
) : MoviesManager.MoviesManagerInterface {

    override fun onGetUpcomingMovies(upcomingMovies: ArrayList<MovieModel>) {
        presenter.apply {
            viewModel.setUpcomingMovies(upcomingMovies)
            loadingEnd()
        }
    }

    override fun onError(error: TrinumError) {
        super.onError(error)
        presenter.apply {
            // The loading ends before the screen calls, so it ends even when the cast of
            // presenter.b gives null.
            loadingEnd()
            (presenter.b as BillboardFragment?)?.hideUpcomingSection()
            (presenter.b as BillboardFragment?)?.showErrorMessage(error.message)
        }
    }
}
