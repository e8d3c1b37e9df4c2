package listeners

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** A main-thread step that tells a listener; kind 2 tells a [FilterSelectionListener] its filters changed. */
class ListenerTask(
    private val listener: Any?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = when (kind) {
        2 -> (listener as FilterSelectionListener).onFiltersChanged()
        else -> throw IllegalArgumentException("kind $kind")
    }
}
