// Stand-in for a minified class of the card payment SDK (its saved payment method editor), under the name
// the app's code names (the payment processor's SDK is not rebuilt). It holds only the members
// app.coroutine3.SuspendLambdaAdapter uses and does no payment work.
package paymentsheet

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The editor of a saved payment method: [s] what it is busy with, [r] the message it shows, [c] the
 * method it edits (as c.b), [k] removes a method, [m] syncs the default method, [C] whether syncing
 * is on, [u] whether the method should become the default, [o] runs once an edit succeeded.
 */
class o0_2(
    @JvmField val c: Editing,
    @JvmField val k: suspend (Any?) -> Any?,
    @JvmField val m: kotlin.jvm.functions.Function2<Any?, Any?, Any?>,
    @JvmField val C: Setting,
    @JvmField val o: () -> Unit,
) {
    /** The edited method: [b] the method. */
    class Editing(@JvmField val b: Any?)

    /** A setting read through [b]. */
    class Setting(@JvmField val b: () -> Any?)

    @JvmField val s = MutableStateFlow<Any?>(m4_2.Idle)
    @JvmField val r = MutableStateFlow<Any?>(null)
    @JvmField val u = MutableStateFlow<Any?>(false)

    /** The message shown while nothing went wrong: none. */
    fun b(): wm.c_2? = null

    companion object {
        /** The message when the update failed. */
        @JvmField val G: wm.c_2 = xd.f_2.ErrorText("The payment method could not be updated.")
        /** The message when setting the default method failed. */
        @JvmField val F: wm.c_2 = xd.f_2.ErrorText("The default payment method could not be set.")
        /** The message when both failed. */
        @JvmField val H: wm.c_2 = xd.f_2.ErrorText("The payment method could not be updated or set as default.")

        /** Updates the edited method: the SDK's servers are not rebuilt, so the update fails. */
        @JvmStatic
        @Suppress("UNUSED_PARAMETER")
        suspend fun a(manager: o0_2): Result<Any?> =
            Result.failure(IllegalStateException("Payment methods can't be updated without the payment SDK's servers"))
    }
}
