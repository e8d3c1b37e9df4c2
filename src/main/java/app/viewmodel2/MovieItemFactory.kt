package app.viewmodel2

import app.cinema.model.MovieViewModel
import com.teldarex.trinum.trinumdal.models.MovieModel

/**
 * Creates a movie item from its data model.
 */
@Suppress("unused")
object MovieItemFactory {
    /**
     * Maps one model to one item; pass it to list map calls.
     */
    val factory: (MovieModel) -> MovieViewModel = {
        MovieViewModel(it)
    }
}
