// Stand-in for a minified class of Compose, under the name the app's code names (Compose is not
// served in this form). It holds only the members app.cinema.CouponsLazyInitializer uses.
package i1

import kotlinx.coroutines.CancellableContinuation

/** A request to bring the bounds [a] into view; [b] resumes or cancels its caller. */
class i_2(@JvmField val a: () -> Any?, continuation: CancellableContinuation<Unit>) {
    @JvmField
    val b = Caller(continuation)

    class Caller(private val continuation: CancellableContinuation<Unit>) {
        /** Cancels the caller with [cause]. */
        fun g(cause: Throwable?) {
            continuation.cancel(cause)
        }

        /** Resumes the caller: its bounds are in view. */
        fun resume() {
            if (continuation.isActive) continuation.resumeWith(Result.success(Unit))
        }
    }
}
