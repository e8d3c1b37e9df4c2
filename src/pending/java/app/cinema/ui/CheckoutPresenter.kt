package app.cinema.ui

import app.cinema.model.MovieShowtimeViewModel
import app.contracts.CheckoutViewContract
import app.ui.views.BaseActivity
import com.cytatro.cytatro.views.activities.MovieActivity
import com.teldarex.trinum.trinumdal.managers.CheckoutManager

class CheckoutPresenter(
    activity: MovieActivity,
    val movieId: String,
) : androidx.fragment.app.m_2<CheckoutViewContract>(activity, 3) {
    var loaded = false

    /**
     * Loading shown here is hidden by CheckoutManagerCallback. Without an attached view, no
     * request is made.
     */
    fun loadShowtime(showtime: MovieShowtimeViewModel) {
        val view = b as CheckoutViewContract?
        if (view != null) {
            (view as BaseActivity).showLoading(showtime.loaderOverride)
        }
        val activity = b as CheckoutViewContract?
        if (activity != null) {
            // The movie's view model is passed on so the callback can find the session group of
            // the showtime.
            val cinemaData = (activity as MovieActivity).viewModel
            CheckoutManager
                .getInstance()
                .getShowtimeInfo(
                    showtime.id as String,
                    CheckoutManagerCallback(this, cinemaData, showtime),
                )
        }
    }
}
