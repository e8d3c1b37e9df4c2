package app.cinema.ui

import com.teldarex.trinum.trinumdal.managers.MoviesManager
import com.teldarex.trinum.trinumdal.service.TrinumError
import app.user.PreferencesStore
import app.cinema.model.MovieViewModel
import app.contracts.UpcomingMovieView
import app.ui.views.BaseView

class MovieScheduleCallback(
    moviesWithAlarm: ArrayList<String>?,
    val movie: MovieViewModel,
    val presenter: UpcomingMovieInitializer
) : MoviesManager.MoviePremiereScheduleInterface {

    val moviesWithAlarm: MutableList<String>? = moviesWithAlarm

    /**
     * The error message is shown before loading is hidden; both steps are skipped when
     * `presenter.b` is null.
     */
    override fun onError(error: TrinumError) {
        super.onError(error)
        val view = presenter.b as UpcomingMovieView?
        if (view != null) {
            (view as BaseView).showErrorMessage(error.message)
        }

        val hostView = presenter.b as UpcomingMovieView?
        if (hostView != null) {
            (hostView as BaseView).hideLoading()
        }
    }

    override fun onSetSchedule() {
        val movies = moviesWithAlarm
        // The movie id must be a String here or the cast throws.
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

        presenter.viewModel.scheduleSet.value = true

        val view = presenter.b as UpcomingMovieView?
        if (view != null) {
            (view as BaseView).hideLoading()
        }
    }
}
