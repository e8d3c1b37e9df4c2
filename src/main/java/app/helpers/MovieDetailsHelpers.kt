package app.helpers

import app.cinema.model.MovieViewModel

/**
 * Brings the movie's details in line with the view model's current values before the details
 * are shown: a synopsis or release date that the details lack is taken from the view model.
 * A movie with no details is left as it is.
 */
fun updateMovieDetails(movie: MovieViewModel) {
    val details = movie.details ?: return
    if (details.synopsis.isNullOrBlank()) details.synopsis = movie.synopsis
    if (details.releaseDate.isNullOrBlank()) details.releaseDate = movie.formattedDate ?: movie.releaseDate
}
