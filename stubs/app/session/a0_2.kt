// Stand-in for a minified class of the card payment SDK, under the name the app's code names (the
// payment processor's SDK is not rebuilt). It holds only the members app.cinema.CouponsLazyInitializer
// uses and does no payment work.
package app.session

/** Confirms an intent: [d] the intent's secret, [f] the confirmation launcher, [c] its options. */
class a0_2(@JvmField val d: rn.IntentSecret, @JvmField val f: Launcher, @JvmField val c: Any?) {
    /** Launches a confirmation with [e]. */
    fun interface Launcher {
        fun e(host: qs.a_2, params: xo.q_2, options: Any?)
    }
}
