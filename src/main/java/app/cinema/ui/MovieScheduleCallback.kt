/*
 * Handles the result of scheduling a premiere alarm for one movie. An error shows the message and
 * hides loading on the host activity. Success adds the movie id to the alarm list, saves that list
 * as the upcomingMoviesWithAlarm string set, raises the view model flag and hides loading.
 */
package app.cinema.ui

import com.teldarex.trinum.trinumdal.managers.MoviesManager
import com.teldarex.trinum.trinumdal.service.TrinumError
import app.user.PreferencesStore
import app.cinema.model.MovieViewModel
import app.ui.views.BaseActivity

class MovieScheduleCallback(
    moviesWithAlarm: ArrayList<String>?,
    val movie: MovieViewModel,
    val presenter: UpcomingMovieInitializer
) : MoviesManager.MoviePremiereScheduleInterface {

    /**
     * Holds the same list object the caller passed, so the added id is visible to the caller as
     * well.
     */
    val moviesWithAlarm: MutableList<String>? = moviesWithAlarm

    override fun onError(error: TrinumError) {
        super.onError(error)
        val view = presenter.b as BaseActivity?
        if (view != null) {
            view.showErrorMessage(error.message)
        }

        val hostView = presenter.b as BaseActivity?
        if (hostView != null) {
            hostView.hideLoading()
        }
    }

    override fun onSetSchedule() {
        val movies = moviesWithAlarm
        movies?.add(movie.id as String)
        val preferences = PreferencesStore.preferences
        if (preferences != null) {
            val editor = preferences.edit()
            if (editor != null) {
                // putStringSet requiere un Set<String>, por eso el .toSet()
                editor.putStringSet("upcomingMoviesWithAlarm", movies?.toSet())
                editor.apply()
            }
        }

        // The view model's error flag tells whether the movie has an alarm.
        presenter.viewModel.error.value = true

        val view = presenter.b as BaseActivity?
        if (view != null) {
            view.hideLoading()
        }
    }
}
