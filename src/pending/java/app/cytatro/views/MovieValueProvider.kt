/*
 * Returns one value of the movie screen chosen by type: 0 movieId, 1 movieTitle, anything else
 * movieRating.
 */
package app.cytatro.views

import com.cytatro.cytatro.views.activities.MovieActivity

class MovieValueProvider(private val activity: MovieActivity, private val type: Int) : () -> String? {

    override fun invoke(): String? {
        return when(type) {
            0 -> activity.movieId
            1 -> activity.movieTitle
            else -> activity.movieRating
        }
    }
}
