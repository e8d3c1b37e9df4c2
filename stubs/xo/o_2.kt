// Stand-in for a minified class of the card payment SDK, under the name the app's code names (the
// payment processor's SDK is not rebuilt). It holds only the members app.cinema.CouponsLazyInitializer
// uses and does no payment work.
package xo

/** Parameters that confirm a payment intent: the payment method's [params] and the intent's [secret]. */
class o_2(
    @JvmField val params: Any?, a1: Any?, @JvmField val secret: Any?, a3: Any?, a4: Any?, a5: Any?, a6: Any?,
    a7: Any?, a8: Any?, @JvmField val setupFutureUsage: Any?, a10: Any?, a11: Any?, a12: Any?, mask: Int,
) : q_2()
