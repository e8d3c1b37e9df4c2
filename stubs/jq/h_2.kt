// Stand-in for a minified class of the card payment SDK, under the name the app's code names (the
// payment processor's SDK is not rebuilt). It holds only what app.coroutine.SuspendTask uses.
package jq

/** The analytics event of a payment method of type [code] being selected, with the sheet's settings. */
class h_2(
    @JvmField val mode: Any?,
    @JvmField val code: String,
    @JvmField val currency: Any?,
    @JvmField val deferred: Any?,
    @JvmField val linkEnabled: Any?,
    @JvmField val googlePay: Any?,
    @JvmField val config: Any?,
)
