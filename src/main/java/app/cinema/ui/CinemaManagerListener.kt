package app.cinema.ui

import app.cinema.model.CinemaFilterSelection
import app.cinema.model.MovieViewModel
import com.cytatro.cytatro.views.activities.BillboardByZoneActivity
import com.teldarex.trinum.trinumdal.managers.CinemaManager
import com.teldarex.trinum.trinumdal.models.MovieModel
import com.teldarex.trinum.trinumdal.service.TrinumError

/**
 * Receives the selected area's movies for the zone billboard (asked by its cinema list callback,
 * with the push filters that were applied, if any): publishes them and ends the loading state.
 */
class CinemaManagerListener(
    val viewModel: BillboardByZoneViewModel,
    val presenter: BillboardByZoneFragment,
    val filters: CinemaFilterSelection?
) : CinemaManager.CinemaManagerInterface {

    override fun onGetAreaMovies(movies: ArrayList<MovieModel>) {
        viewModel.movies.value = movies.map { MovieViewModel(it) }
        (presenter.b as BillboardByZoneActivity?)?.hideLoading()
    }

    override fun onError(error: TrinumError) {
        super.onError(error)
        val activity = presenter.b as BillboardByZoneActivity? ?: return
        activity.hideLoading()
        activity.showError(error)
    }
}
