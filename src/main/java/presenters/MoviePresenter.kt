package presenters

import androidx.fragment.app.ScreenPresenter
import app.cinema.model.MovieViewModel
import screens.MovieDetailFragment
import screens.MovieDetailView

/** Drives the movie detail screen: b is the screen while its view lives. */
class MoviePresenter(screen: MovieDetailFragment) : ScreenPresenter<MovieDetailView>(screen, 3) {

    /** Hands a loaded movie to the screen; nothing happens once the screen is gone. */
    fun showMovie(movie: MovieViewModel) {
        (b as MovieDetailFragment?)?.showMovie(movie)
    }
}
