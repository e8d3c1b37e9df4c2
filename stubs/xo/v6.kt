// Stand-in for a minified class of the payment processor's SDK (its payment sheet), under the name the
// app's code names (the SDK is not served in this form and is not rebuilt). It holds only the
// members app.checkout.PaymentSheetLambda uses.
package xo

/** Whether the customer agreed to the terms; null when not asked. */
class v6(@JvmField val a: Boolean?)
