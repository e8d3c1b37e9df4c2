package app.cinema.ui

import app.cinema.model.MovieViewModel
import app.ui.views.BaseActivity
import app.user.PreferencesStore
import com.cytatro.R
import com.teldarex.trinum.trinumdal.managers.MoviesManager
import com.teldarex.trinum.trinumdal.service.TrinumError

/**
 * Listener for upcoming movie schedules
 */
class MovieAlarmListener(
    alarmedMovies: ArrayList<String>?,
    val movie: MovieViewModel,
    val state: UpcomingMovieInitializer,
) : MoviesManager.MoviePremiereScheduleInterface {

    /**
     * Same list instance as the constructor argument, so removals here change the caller's list
     * too.
     */
    val alarmedMovies: MutableList<String>? = alarmedMovies

    override fun onDeleteSchedule(response: Boolean) {
        if (response) {
            alarmedMovies?.remove(movie.id)
            val preferencesStore = PreferencesStore.preferences
            val editor = preferencesStore?.edit()
            // A null list passes null, which removes the key from the preferences.
            editor?.putStringSet("upcomingMoviesWithAlarm", alarmedMovies?.toSet())
            editor?.apply()

            // The view model's error flag tells whether the movie has an alarm.
            state.viewModel.error.value = false
            val activity = state.b as BaseActivity?
            activity?.hideLoading()
        } else {
            // A false response leaves the stored set and the alarm flag unchanged; loading is
            // hidden before the error is shown.
            val activity = state.b as BaseActivity?
            if (activity != null) {
                val message = activity.getString(R.string.message_error_delete_movie_upcoming_alarm)
                activity.hideLoading()
                activity.showErrorMessage(message)
            }
        }
    }

    override fun onError(error: TrinumError) {
        super.onError(error)
        // Throws if the attached view is not a BaseActivity.
        val activity = state.b as BaseActivity?
        activity?.showErrorMessage(error.message)
        activity?.hideLoading()
    }
}
