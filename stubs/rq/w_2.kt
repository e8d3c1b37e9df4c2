// Stand-in for a minified class of the payment processor's SDK (its payment sheet), under the name the
// app's code names (the SDK is not served in this form and is not rebuilt). It holds only the
// members app.checkout.PaymentSheetLambda and
// app.user.ActionDispatcher use.
package rq

import android.content.Context

/**
 * The bank account form's view model: [b] its arguments, [c] the context for its strings, [j] its
 * configuration, [H0] its current state, [E0] whether the account is kept for later, [F0] its
 * terms, when asked.
 */
class w_2(
    @JvmField val b: Args,
    @JvmField val c: Context,
    private val configuration: Config,
    @JvmField val H0: Source,
    @JvmField val E0: x1.w0_2<Any?>,
    @JvmField val F0: Terms?
) {
    fun j(): Config = configuration

    /** The bank account launcher, once registered. */
    @JvmField
    var M0: Any? = null

    /** The last result the bank account screen gave; the SDK's handling is not rebuilt, so it is kept. */
    @JvmField
    var lastResult: Any? = null

    fun handleInstantDebitsResult(result: Any?) {
        lastResult = result
    }

    fun handleCollectBankAccountResult(result: Any?) {
        lastResult = result
    }

    /** A value read when needed, through [b]. */
    class Source(@JvmField val b: () -> Any?)

    /** The terms' form: [f] its fields. */
    class Terms(@JvmField val f: Fields)

    /** [d] whether the terms' box is ticked. */
    class Fields(@JvmField val d: Source)

    /** [a] how the account is verified. */
    class Config(@JvmField val a: oq.q_2?)

    /** [d] the payment's settings, [t] where it was started from, [c] the Link account. */
    class Args(@JvmField val d: PaymentConfig, @JvmField val t: xo.l_2, @JvmField val c: Any?) {
        /** [a] whether the flow collects for instant debits, [m] and [n] the launcher's settings. */
        @JvmField
        var a: Boolean = false
        @JvmField
        var m: Any? = null
        @JvmField
        var n: Any? = null
    }

    /** [g] collects the billing details, [h] whether the verification mode is hidden. */
    class PaymentConfig(@JvmField val g: BillingCollector, @JvmField val h: Boolean)

    /** Builds the billing parameters the form sends, through [x]. */
    class BillingCollector(private val build: (Boolean, Config) -> xo.e5_2?) {
        fun x(hideMode: Boolean, configuration: Config): xo.e5_2? = build(hideMode, configuration)
    }
}
