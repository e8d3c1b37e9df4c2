/*
 * Receives a cinema's movie list during checkout and publishes, as the order, a view model of the
 * movie whose id matches the checkout's movieId.
 */
package app.cinema.ui

import app.cinema.model.MovieViewModel
import com.teldarex.trinum.trinumdal.managers.CinemaManager
import com.teldarex.trinum.trinumdal.models.MovieModel

class CheckoutMovieListener(
    val presenter: app.cinema.ui.CheckoutFragment
) : CinemaManager.CinemaManagerInterface {
    /**
     * If several movies share that id, find keeps the first one in list order.
     */
    override fun onGetCinemaMovies(movies: ArrayList<MovieModel>) {
        super.onGetCinemaMovies(movies)
        // A movieId with no match sets null, clearing any earlier selection.
        presenter.viewModel.orderLive.value = movies.find { movie ->
            movie.id == presenter.viewModel.movieId
        }?.let { MovieViewModel(it) }
    }
}
