// Stand-in for a minified class of the payment processor's SDK (its payment sheet), under the name the
// app's code names (the SDK is not served in this form and is not rebuilt). It holds only the
// members app.checkout.PaymentSheetLambda uses.
package app.checkout

/**
 * A payment method form's arguments: [a] the method's code, [b], [c] and [e] its form's settings,
 * [g] its header (null for none).
 */
class y_2(@JvmField val a: String, @JvmField val b: Any?, @JvmField val c: Any?, @JvmField val e: Any?, @JvmField val g: so.a_2?)
