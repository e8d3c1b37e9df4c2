package tasks

import events.EventSource
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The block a lifecycle owner repeats each time it reaches its state (kind 10): it hands the
 * screen the event came from to [callback].
 */
class LifecycleBlock(
    private val source: EventSource,
    private val callback: (Any?) -> Any?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        callback(source)
    }
}
