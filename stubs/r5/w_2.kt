// Stand-in for a minified class of androidx DataStore, under the name the app's code names (DataStore
// is not served in this form). It holds only the members app.cinema.CouponsLazyInitializer uses.
package r5

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import java.util.concurrent.atomic.AtomicInteger

/** The store: [c] its scope, [h] its in-memory state, [l] the actor that applies updates in order. */
class w_2(@JvmField val c: CoroutineScope) {
    @JvmField
    val h = Cache()

    @JvmField
    val l = Actor(c) { message -> update(message as i0_2) }

    /** Applies [message]'s transform to the current data; its deferred gets the new data or the failure. */
    private suspend fun update(message: i0_2) {
        try {
            val state = h.g()
            if (state !is c_2) throw (state as? q0_2)?.b ?: (state as? g0_2)?.b ?: IllegalStateException("No data read yet")
            val next = message.a(state.b)
            if (next != state.b) h.q(c_2(next, state.a + 1))
            message.b.complete(next)
        } catch (e: Throwable) {
            message.b.completeExceptionally(e)
        }
    }

    /** The latest state; [b] emits each state it takes. */
    class Cache {
        private val state = MutableStateFlow<x0_2>(y0_2())

        @JvmField
        val b: Flow<x0_2> = state

        /** The current state. */
        fun g(): x0_2 = state.value

        /** Takes [next] unless the store is already closed for good. */
        fun q(next: x0_2) {
            if (state.value !is g0_2) state.value = next
        }
    }

    /** The update queue: [c] holds the messages, [d] counts those not yet handled, [a_3] runs the consumer. */
    class Actor(@JvmField val a_3: CoroutineScope, @JvmField val consume: suspend (Any?) -> Unit) {
        @JvmField
        val c: Channel<Any?> = Channel(Channel.UNLIMITED)

        @JvmField
        val d = pi.l_2(AtomicInteger(0))
    }
}
