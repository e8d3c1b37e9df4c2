/*
 * Handles the reply to a showtime info request. It hides the loading indicator, gathers the movie,
 * session, version and cinema settings, and opens CheckoutActivity for that session with
 * FLAG_ACTIVITY_NEW_TASK. The host activity comes from host.b, cast through CheckoutViewContract
 * to BaseActivity or MovieActivity, and each step is skipped when it is null. An error reply hides
 * the loading indicator and shows the error's message.
 */
package app.cinema.ui

import android.content.Intent
import app.cinema.model.MovieShowtimeViewModel
import app.cinema.model.MovieViewModel
import app.contracts.CheckoutViewContract
import app.models.AppTheme
import app.models.PreferenceKey
import app.models.Navigator
import app.ui.views.BaseActivity
import app.user.PreferencesStore
import app.viewmodel2.CounterViewModel
import com.cytatro.cytatro.views.activities.CheckoutActivity
import com.cytatro.cytatro.views.activities.MovieActivity
import com.teldarex.trinum.trinumdal.managers.CheckoutManager
import com.teldarex.trinum.trinumdal.models.MovieShowtimeModel
import com.teldarex.trinum.trinumdal.service.TrinumError

class CheckoutManagerCallback(
    val host: CheckoutPresenter,
    val cinemaData: CounterViewModel,
    val selectedShowtime: MovieShowtimeViewModel,
) : CheckoutManager.CheckoutManagerInterface {
    override fun onGetShowtimeInfo(showtime: MovieShowtimeModel) {
        super.onGetShowtimeInfo(showtime)
        // The session id passed on comes from this server model, while the session group is
        // searched with the selectedShowtime given by the caller.
        val showtimeVmUi = MovieShowtimeViewModel(showtime)
        // Loading is hidden first, so it is cleared even when no movie or movie id is available
        // and no activity is started.
        val fragment = host.b as CheckoutViewContract?
        if (fragment != null) {
            (fragment as BaseActivity).hideLoading()
        }
        // the session group whose tickets contain the selected showtime
        val group = (cinemaData.countA.value as MovieViewModel?)
            ?.sessionGroups
            ?.firstOrNull { it.sessionTickets?.contains(selectedShowtime) == true }
        (cinemaData.countA.value as MovieViewModel?)?.let { parent ->
            (parent.id as String?)?.let { movieId ->
                val sessionId = showtimeVmUi.id as String
                // Empty when no session group holds selectedShowtime or when the matching group
                // has no id.
                val versionId = if (group == null) "" else (group.id as String? ?: "")
                // Missing preferences or keys give an empty cinema id, and likewise an empty
                // cinema name below.
                val cinemaId =
                    PreferencesStore.preferences?.getString(PreferenceKey.PREF_CINEMA_ID.name, "") ?: ""
                val cinemaStyleLabel =
                    PreferencesStore.preferences
                        ?.getString(
                            PreferenceKey.APP_THEME.name,
                            AppTheme.TRADITIONAL.label,
                        )
                // Falls back to TRADITIONAL when the stored label is missing or findByLabel finds
                // no theme for it.
                val cinemaStyle =
                    cinemaStyleLabel?.let { Navigator.findByLabel(it) } ?: AppTheme.TRADITIONAL
                val cinemaName =
                    PreferencesStore.preferences?.getString(PreferenceKey.PREF_CINEMA_NAME.name, "") ?: ""
                val movieFragment = host.b as CheckoutViewContract?
                if (movieFragment != null) {
                    // The host must be a MovieActivity or the cast throws; it is also the Context
                    // that builds the intent and starts it.
                    val context = movieFragment as MovieActivity
                    val intent =
                        Intent(context, CheckoutActivity::class.java).apply {
                            // The candy-bar-only flag is always false on this path.
                            putExtra(
                                "com.cytatro.CheckoutActivity.CANDY_BAR_ONLY_FLAG",
                                false,
                            )
                            putExtra(
                                "com.cytatro.CINEMA_STYLE",
                                cinemaStyle,
                            )
                            putExtra(
                                "com.cytatro.cytatro.CINEMA_ID",
                                cinemaId,
                            )
                            putExtra(
                                "com.cytatro.cytatro.CINEMA_NAME",
                                cinemaName,
                            )
                            putExtra(
                                "com.cytatro.cytatro.MOVIE_ID",
                                movieId,
                            )
                            putExtra(
                                "com.cytatro.cytatro.MOVIE_SESSION_ID",
                                sessionId,
                            )
                            putExtra(
                                "com.cytatro.cytatro.MOVIE_VERSION_ID",
                                versionId,
                            )
                            putExtra(
                                "com.cytatro.cytatro.SESSION_LOADER_OVERRIDE",
                                showtimeVmUi.loaderOverride,
                            )
                            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        }
                    context.startActivity(intent)
                }
            }
        }
    }

    /**
     * Hides loading, then shows error.message; each step reads host.b again and is skipped when it
     * is null.
     */
    override fun onError(error: TrinumError) {
        super.onError(error)
        val view = host.b as CheckoutViewContract?
        if (view != null) {
            (view as BaseActivity).hideLoading()
        }
        val errorView = host.b as CheckoutViewContract?
        if (errorView != null) {
            (errorView as BaseActivity).showErrorMessage(error.message)
        }
    }
}
