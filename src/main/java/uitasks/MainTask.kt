package uitasks

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import listeners.FilterSelectionListener
import ui.FilterListener

/**
 * A main-thread step after a filter's options were changed: kind 15 tells a [FilterListener], kind 24
 * a [FilterSelectionListener]. [owner] is the filter's view model.
 */
class MainTask(
    @Suppress("unused") private val owner: Any?,
    private val listener: Any?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = when (kind) {
        15 -> (listener as FilterListener).onFiltersChanged()
        24 -> (listener as FilterSelectionListener).onFiltersChanged()
        else -> throw IllegalArgumentException("kind $kind")
    }
}
