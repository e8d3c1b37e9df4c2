package app.viewmodel2

import app.cinema.model.MovieViewModel
import com.teldarex.trinum.trinumdal.models.MovieModel

/**
 * Publishes the movie screen's movie, built from the cinema's movie model. Safe to call off the
 * main thread.
 */
fun CounterViewModel.loadMovie(movie: MovieModel) {
    countA.postValue(MovieViewModel(movie))
}
