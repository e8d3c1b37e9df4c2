// Stand-in for a minified class of the card payment SDK (its dependency injection), under the name the
// app's code names (the payment processor's SDK is not rebuilt); it holds only what
// app.core.ComponentHolder uses and does no payment work.
package xi

import kotlin.coroutines.CoroutineContext

/** The payment SDK's session controller, made from its parts. */
class p0_2(
    @JvmField val entryPoints: ch.g_2,
    @JvmField val errors: ki.d_2,
    @JvmField val events: aj.o_2,
    @JvmField val repository: l_2,
    @JvmField val context: CoroutineContext
) {
    /** The context its background work runs in (for app.coroutine3.SuspendLambdaAdapter). */
    val e: CoroutineContext get() = context

    /** The session details persisted so far (by app.coroutines.v_2). */
    @JvmField val sessions = java.util.concurrent.CopyOnWriteArrayList<k0_2>()
}
