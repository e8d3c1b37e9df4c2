/*
 * Maps now-playing results from NowManager into NowItem entries on the FilterViewModel's filterA,
 * and on error updates the screen held by view.b.
 */
package app.cinema.ui

import app.ui.views.BaseActivity
import app.cinema.model.CinemaViewModel
import app.cinema.model.MovieShowtimeViewModel
import app.cinema.model.MovieViewModel
import app.events.NowItem
import app.viewmodel2.FilterViewModel
import com.cytatro.cytatro.views.activities.NowActivity
import com.teldarex.trinum.trinumdal.managers.NowManager
import com.teldarex.trinum.trinumdal.models.NowModel
import com.teldarex.trinum.trinumdal.service.TrinumError

class NowCallback(private val viewModel: FilterViewModel, private val view: NowFragment) :
    NowManager.NowManagerInterface {
    override fun onGetNow(nows: ArrayList<NowModel>) {
        // One item per model, in the same order. A missing movie, cinema or showtime stays null
        // instead of being wrapped, and an empty list publishes an empty list.
        viewModel.filterA.value = nows.map {
            NowItem()
                .apply {
                this.id = it.id
                this.movie = it.movie?.let { movieModel -> MovieViewModel(movieModel) }
                this.cinema = it.cinema?.let { cinemaModel -> CinemaViewModel(cinemaModel) }
                this.session =
                    it.showtimeModel?.let { showtime -> MovieShowtimeViewModel(showtime) }
            }
        }
    }

    /**
     * The interface default runs first; the no-data message, hidden loading and error text follow,
     * all skipped when view.b is null.
     */
    override fun onError(error: TrinumError) {
        super.onError(error)
        (view.b as NowActivity?)?.showNoDataMessage()
        (view.b as BaseActivity?)?.hideLoading()
        (view.b as BaseActivity?)?.showErrorMessage(error.message)
    }

    override fun finishService() = super.finishService()

    override fun initService() = super.initService()
}
