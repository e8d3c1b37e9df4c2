package app.user

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.withContext

/**
 * The checkout's event source: each value emitted on events is one change that the checkout
 * presenter reacts to.
 */
object CheckoutSupport {

    val events = MutableSharedFlow<Unit>(extraBufferCapacity = 16)

    /**
     * Collects events on the caller's coroutine until it is cancelled, running onEvent on the main
     * thread for each one, since the handlers touch views.
     */
    suspend fun collectEvents(onEvent: () -> Unit) {
        events.collect {
            withContext(Dispatchers.Main) { onEvent() }
        }
    }
}
