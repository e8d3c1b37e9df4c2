package app.coroutine2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlin.coroutines.CoroutineContext

// Coroutine scope whose context is cancelled when it is closed
class CoroutineScopeCloser(
    override val coroutineContext: CoroutineContext
) : AutoCloseable, CoroutineScope {

    /**
     * Cancels the context's Job and its children; without a Job, nothing happens.
     */
    override fun close() {
        coroutineContext.cancel(null)
    }
}
