/*
 * Applies a movie list to the presenter's selected cinema on the IO dispatcher, as formats when
 * kind is 0 and as languages otherwise, then refreshes the view on the main thread with the
 * matching refresher kind.
 */
package app.cinema

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class BillboardMoviesLoader(
    val presenter: CinemaDetailPresenter,
    val movies: List<*>,
    val kind: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // A null cinema skips the filtering, but the view is still refreshed.
        val cinema = presenter.selectedCinema.value
        if (kind == 0) {
            cinema?.filterByFormats(movies)
            withContext(Dispatchers.Main, CinemaViewRefresher(presenter, null, 0))
        } else {
            cinema?.filterByLanguages(movies)
            withContext(Dispatchers.Main, CinemaViewRefresher(presenter, null, 1))
        }
    }
}
