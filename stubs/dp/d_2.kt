// Stand-in for minified classes of the card payment SDK (the next step of a confirmation), under the names
// the app's code names (the payment processor's SDK is not rebuilt).
package dp

/** What a confirmation goes on with. */
sealed class d_2

/** The confirmation failed with [cause]; [message] is what the user sees, [type] the kind of failure. */
class b_2(@JvmField val cause: Throwable, @JvmField val message: nb.g_2.Text, @JvmField val type: Any?) : d_2()

/** The confirmation is launched with [params], saving the payment method for [usage] when set. */
class c_2(
    @JvmField val params: mp.o_2,
    @JvmField val deferred: Boolean,
    @JvmField val usage: mp.n_2?,
    @JvmField val isInstantApp: Boolean,
) : d_2()
