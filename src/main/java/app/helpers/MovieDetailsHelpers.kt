package app.helpers

import app.cinema.model.MovieViewModel

/**
 * Brings the movie's details in line with the view model's current values before the details
 * are shown: a synopsis that the details lack and the release date are taken from the view model.
 * A movie with no details is left as it is.
 */
fun updateMovieDetails(movie: MovieViewModel) {
    val details = movie.details ?: return
    if (details.synopsis.isNullOrBlank()) details.synopsis = movie.synopsis
    // The details' date holds the info's year; the premiere's date is the movie's release date.
    details.releaseDate = movie.formattedDate ?: movie.releaseDate ?: details.releaseDate
}
