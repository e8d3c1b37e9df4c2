package app.ui4

/**
 * A row of a movie's details in the movie list, under the movie it belongs to: one label and its
 * text.
 */
data class MovieInfoItem(val movieId: String, val info: app.viewmodel2.MovieInfoItem) : Item
