// Stand-in for a minified class of the payment processor's SDK (its payment sheet), under the name the
// app's code names (the SDK is not served in this form and is not rebuilt). It holds only the
// members app.checkout.PaymentSheetLambda uses.
package app.checkout

/**
 * The state of a payment method form: [a] the method's code, [b] whether it is being processed, [c]
 * whether it may be saved, [d], [e] and [f] its form's settings, [g] its header with the picked option.
 */
class y1_2(
    @JvmField val a: String,
    @JvmField val b: Boolean,
    @JvmField val c: Boolean,
    @JvmField val d: Any?,
    @JvmField val e: Any?,
    @JvmField val f: Any?,
    @JvmField val g: so.a_2?
)
