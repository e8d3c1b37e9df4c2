package cr

import app.cinema.model.MovieViewModel
import app.cinema.ui.MovieAlarmListener
import app.cinema.ui.MovieScheduleCallback
import app.cinema.ui.UpcomingMovieInitializer
import app.ui.ViewRef
import app.user.PreferencesStore
import com.teldarex.trinum.trinumdal.UserPrefManager
import com.teldarex.trinum.trinumdal.input.DeletePremiereInputModel
import com.teldarex.trinum.trinumdal.input.SetPremiereInputModel
import com.teldarex.trinum.trinumdal.managers.MoviesManager

/**
 * The upcoming movie's alarm action (kind 2), run when the alarm dialog is confirmed
 * (ClickDispatcher case 21): with an alarm already set (alarmSet) it unsubscribes the movie's
 * premiere, otherwise it subscribes it; the callbacks store the ids in "upcomingMoviesWithAlarm".
 */
class e_2(val presenter: UpcomingMovieInitializer, val kind: Int, val alarmSet: Boolean) : () -> Unit {
    override fun invoke() {
        if (kind != 2) throw IllegalStateException("e_2 kind $kind")
        val movie = presenter.viewModel.loading.value as MovieViewModel? ?: return
        val stored = PreferencesStore.preferences?.getStringSet("upcomingMoviesWithAlarm", emptySet())
        val alarms = ArrayList(stored ?: emptySet())
        val token = UserPrefManager.instance.userToken
        val movieId = movie.id?.toIntOrNull()
        (presenter.b as ViewRef?)?.showLoading(null)
        if (alarmSet) {
            MoviesManager.deletePremiere(DeletePremiereInputModel(token, movieId), MovieAlarmListener(alarms, movie, presenter))
        } else {
            MoviesManager.setPremiere(SetPremiereInputModel(token, movieId), MovieScheduleCallback(alarms, movie, presenter))
        }
    }
}
