/*
 * Handles cinema-manager results for a home screen. Area movies are filtered against the ids in
 * CinemaManager.cinemaMovies and published as MovieViewModel items on the presenter's
 * featuredMovies. An error hides a section and shows the message. All other callbacks just run the
 * interface defaults.
 */
package app.cinema.ui

import app.cinema.model.MovieViewModel
import app.screens.BillboardFragment
import com.teldarex.trinum.trinumdal.managers.CinemaManager
import com.teldarex.trinum.trinumdal.models.CinemaModel
import com.teldarex.trinum.trinumdal.models.MovieModel
import com.teldarex.trinum.trinumdal.service.TrinumError

class CinemaCallback(private val presenter: CinemaHomeFragment) : CinemaManager.CinemaManagerInterface {
    override fun onGetAreaMovies(movies: ArrayList<MovieModel>) {
        val cinemaMovieIds = CinemaManager.cinemaMovies?.map { it.id }
        // Movies already in the cinema list are dropped; with no cinema list, or an empty one, the
        // area list passes unchanged. Example: area ids [1, 2, 3] with cinema ids [2] give [1, 3].
        val result = if (cinemaMovieIds != null && cinemaMovieIds.isNotEmpty()) {
            ArrayList(movies.filter { it.id !in cinemaMovieIds })
        } else {
            movies
        }
        presenter.viewModel.featuredMovies.value = result.map(::MovieViewModel)
    }

    override fun onGetAllCinemas(cinemas: ArrayList<CinemaModel>) {
        super.onGetAllCinemas(cinemas)
    }

    override fun onGetBillboardByZone(movies: ArrayList<CinemaModel>) {
        super.onGetBillboardByZone(movies)
    }

    override fun onGetCinemaMovies(movies: ArrayList<MovieModel>) {
        super.onGetCinemaMovies(movies)
    }

    override fun onGetLocationCinemas(cinemas: ArrayList<CinemaModel>) {
        super.onGetLocationCinemas(cinemas)
    }

    /**
     * Both screen calls after the default are skipped when presenter.b is null or is not a
     * BillboardFragment.
     */
    override fun onError(error: TrinumError) {
        super.onError(error)
        (presenter.b as? BillboardFragment)?.hideMoviesNearSection()
        (presenter.b as? BillboardFragment)?.showErrorMessage(error.message)
    }

    override fun finishService() {
        super.finishService()
    }

    override fun initService() {
        super.initService()
    }
}
