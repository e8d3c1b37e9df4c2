package aj

import app.cinema.ui.BillboardByZoneFragment
import app.cinema.ui.BillboardByZoneViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The app's coroutine body that app.user.ActionDispatcher starts (its
 * case 2, kind 29): once the zone's cinemas carry their checked flags, it publishes whether a
 * cinema filter is on (some cinema unchecked), which the filter icon follows. It runs off the main
 * thread, so the value is posted.
 */
class CinemaFilterStateTask(
    private val viewModel: BillboardByZoneViewModel,
    private val presenter: BillboardByZoneFragment,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val cinemas = presenter.viewModel.selectedItems.value.orEmpty()
        viewModel.cinemaDisplayCount.postValue(cinemas.any { !it.isChecked })
    }
}
