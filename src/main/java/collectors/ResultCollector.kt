package collectors

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import app.dispatch.TaggedHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlin.coroutines.Continuation

/**
 * Kind 3 hands each permission result of the manager's channel to onResult while the screen is
 * started, so a result that comes while it is stopped waits until it shows again.
 */
class ResultCollector(
    private val owner: LifecycleOwner,
    private val holder: TaggedHolder,
    private val onResult: Function1<*, *>?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        val channel = holder.tertiary as Channel<Any?>
        val callback = onResult as Function1<Any?, Any?>?
        owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            for (result in channel) {
                callback?.invoke(result)
            }
        }
    }
}
