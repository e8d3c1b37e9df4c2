// Stand-in for a minified class of the payment processor's SDK (its payment sheet), under the name the
// app's code names (the SDK is not served in this form and is not rebuilt). It holds only the
// members app.checkout.PaymentSheetLambda uses.
package zm

/** The confirming of a selection: [a] whether it is being processed, [b] its error (null for none). */
class d0_2(@JvmField val a: Boolean, @JvmField val b: Any?)
