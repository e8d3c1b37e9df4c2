package filters

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import options.FilterSelector

/** The day's time range when nothing narrows it: the whole day, in milliseconds. */
object FilterDefaults {
    const val startTime = 0L
    const val endTime = 24L * 3600 * 1000 - 60 * 1000
}

/** Applies a filter selection to the billboard it shows. */
fun interface BillboardController {
    fun applyFilters(selector: FilterSelector)
}

/** Hands the selector's state to the billboard. */
class ApplyFiltersTask(
    private val controller: BillboardController,
    private val selector: FilterSelector,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        controller.applyFilters(selector)
        return Unit
    }
}
