package app.ui4

/**
 * The header row of one movie in the movie list: poster, title, rating and trailer, and whether
 * its detail rows are shown below it.
 */
data class MovieHeader(
    val movieId: String,
    val title: String,
    val smallPoster: String,
    val movieRating: String?,
    val trailerUrl: String?,
    val isShowingInfo: Boolean
) : Item
