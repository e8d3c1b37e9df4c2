// Stand-in for a minified class of the card payment SDK, under the name the app's code names (the
// payment processor's SDK is not rebuilt). It holds only the members app.cinema.CouponsLazyInitializer
// uses and does no payment work.
package xo

/** Parameters that confirm a setup intent: the intent's [secret] and the payment method's [params]. */
class p_2(
    @JvmField val secret: Any?, a1: Any?, @JvmField val params: Any?, a3: Any?, a4: Any?, a5: Any?, a6: Any?,
    a7: Any?, @JvmField val setupFutureUsage: Any?, a9: Any?, a10: Any?, a11: Any?, a12: Any?, mask: Int,
) : q_2()
