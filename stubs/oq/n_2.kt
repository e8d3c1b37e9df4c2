// Stand-in for a minified class of the payment processor's SDK (its payment sheet), under the name the
// app's code names (the SDK is not served in this form and is not rebuilt). It holds only the
// members app.checkout.PaymentSheetLambda uses.
package oq

/** A Link payment: [a] the payment method, [b] the Link account it belongs to. */
class n_2(@JvmField val a: xo.a6_2, @JvmField val b: Any?)
