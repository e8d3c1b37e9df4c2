package screens

import app.cinema.model.CinemaViewModel
import app.cinema.ui.BillboardByZoneViewModel
import app.cinema.ui.SortComparator
import com.teldarex.trinum.trinumdal.managers.CinemaManager
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.joda.time.DateTime

/**
 * A picked day on the zone billboard (MultiHandler kind 19, block kind 14): the zone's cinemas that
 * [viewModel] holds, or before it holds any those that [repository] kept from the last zone
 * billboard response, get [day] as their day; the list is then republished on the main thread so
 * the pages redraw.
 */
class BackgroundTask(
    private val repository: CinemaManager,
    private val day: DateTime,
    private val viewModel: BillboardByZoneViewModel,
    completion: Continuation<*>?,
    kind: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val cinemas = viewModel.selectedItems.value
            ?: repository.billboardCinemas?.map { CinemaViewModel(it) }?.sortedWith(SortComparator(1))
            ?: return
        cinemas.forEach {
            it.selectedDay = day
            it.setMoviesDay(day)
        }
        withContext(Dispatchers.Main) {
            viewModel.selectedItems.value = cinemas
        }
    }
}
