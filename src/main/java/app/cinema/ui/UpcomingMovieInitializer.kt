/*
 * Prepares the upcoming-movie screen when it is constructed. It finds the movie with the given id
 * in MoviesManager.upcomingMovies, wraps it in a MovieViewModel and publishes that through
 * LoadingViewModel.loading. When the movie has a name and genres, it also logs an Insider view
 * event. It then sets LoadingViewModel.error to whether the movie's id is in the stored set of
 * upcoming movies with an alarm.
 */
package app.cinema.ui

import android.content.SharedPreferences
import androidx.lifecycle.ViewModelProvider
import app.cinema.model.MovieViewModel
import app.user.PreferencesStore
import app.helpers.updateMovieDetails
import app.viewmodel2.LoadingViewModel
import com.cytatro.cytatro.views.activities.MovieUpcomingActivity
import com.teldarex.trinum.trinumdal.managers.MoviesManager
import com.teldarex.trinum.trinumdal.models.MovieModel
import com.useinsider.insider.i_2

class UpcomingMovieInitializer(activity: MovieUpcomingActivity, movieId: String) :
    androidx.fragment.app.ScreenPresenter<Any>(activity, 3) {
    /**
     * The ViewModel comes from the activity's own store, so it is shared with the activity and
     * with anything else that requests it from that store.
     */
    val viewModel: LoadingViewModel = ViewModelProvider(
        activity.viewModelStore,
        activity.defaultViewModelProviderFactory,
        activity.defaultViewModelCreationExtras
    )[LoadingViewModel::class.java]

    init {
        var movie: MovieModel? = null
        val upcomingMovies = MoviesManager.upcomingMovies
        if (upcomingMovies != null) {
            // The first matching id wins. If the list is null or has no match, movie stays null
            // and loading receives null.
            for (model in upcomingMovies) {
                if (model.id == movieId) {
                    movie = model
                    break
                }
            }
        }
        val movieViewModel: MovieViewModel?
        if (movie != null) {
            movieViewModel = MovieViewModel(movie)
            val details = movieViewModel.details
            if (details != null) {
                details.ticketPrice = movieViewModel.ticketPrice
            }
            updateMovieDetails(movieViewModel)
            val movieName: String? = movieViewModel.name
            if (movieName != null) {
                @Suppress("UNCHECKED_CAST")
                val genres = (movieViewModel.details?.genres as List<String>?)?.toTypedArray()
                // The event needs both a name and a genre list; if either is missing, only the
                // event is skipped and the rest still runs.
                if (genres != null) {
                    // Insider event for viewing an upcoming movie
                    val event = i_2.c.l("visualizacion_proximo_estreno")
                    event.c("na", movieName)
                    event.b("ta", genres)
                    event.e()
                }
            }
        } else {
            movieViewModel = null
        }
        viewModel.loading.value = movieViewModel
        // Ids of the upcoming movies that have an alarm set
        val preferences: SharedPreferences? = PreferencesStore.preferences
        val alarms: List<String>?
        alarms = if (preferences != null) {
            // A missing key yields an empty set. Null preferences or no alarms give the alarm flag
            // false.
            preferences.getStringSet("upcomingMoviesWithAlarm", emptySet())?.toList()
        } else {
            null
        }
        if (alarms != null && !alarms.isEmpty()) {
            // When the movie was not found, its id is null, and a list of stored ids does not
            // contain it, so the flag becomes false.
            viewModel.error.value = alarms.contains(movie?.id)
        } else {
            viewModel.error.value = false
        }
    }
}
