package app.cinema.ui

import android.view.View
import app.cinema.model.MovieAttributeViewModel
import app.cinema.model.MovieShowtimeViewModel
import app.cinema.model.MovieViewModel
import app.screens.MovieVersionsFragment
import app.ui4.MovieDateAdapter
import com.cytatro.R
import app.contracts.CheckoutViewContract
import app.ui.views.BaseActivity
import com.cytatro.cytatro.views.activities.MovieActivity
import com.teldarex.trinum.trinumdal.managers.CheckoutManager

class CheckoutPresenter(
    activity: MovieActivity,
    val movieId: String,
) : androidx.fragment.app.ScreenPresenter<CheckoutViewContract>(activity, 3) {
    var loaded = false

    /**
     * Applies the screen's language and format lists to its movie, then shows the movie's days
     * and the versions that pass the filters for the selected day, with the "no sessions" text
     * when none has a session that day. Runs off the main thread; the views change on it.
     * Without a view or a movie, nothing happens.
     */
    @Suppress("UNCHECKED_CAST")
    fun loadShowtimes() {
        val screen = b as MovieActivity? ?: return
        val viewModel = screen.viewModel
        val movie = viewModel.countA.value as MovieViewModel? ?: return
        (viewModel.countD.value as List<MovieAttributeViewModel>?)?.let { movie.applyFilterSelection(it, true) }
        (viewModel.countC.value as List<MovieAttributeViewModel>?)?.let { movie.applyFilterSelection(it, false) }
        val dates = movie.distinctDates
        val versions = movie.getVersions()
        screen.runOnUiThread {
            val day = viewModel.countB.value ?: 0
            val fragment = screen.supportFragmentManager.findFragmentById(R.id.container_movie) as MovieVersionsFragment?
            fragment?.binding?.let { views ->
                (views.recyclerDays.adapter as MovieDateAdapter?)?.let { days ->
                    days.dates = dates
                    days.selectedPosition = day
                    days.notifyDataSetChanged()
                }
                val hasSessions = versions.any { version -> (version.sessionOfDate as List<List<*>>).getOrNull(day)?.isNotEmpty() == true }
                views.textNoSessions.visibility = if (hasSessions) View.GONE else View.VISIBLE
            }
            screen.updateVersions(day, versions)
        }
    }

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
                .instance
                .getShowtimeInfo(
                    showtime.id as String,
                    CheckoutManagerCallback(this, cinemaData, showtime),
                )
        }
    }
}
