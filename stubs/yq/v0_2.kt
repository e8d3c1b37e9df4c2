// Stand-in for a minified class of the payment processor's SDK (its payment sheet), under the name the
// app's code names (the SDK is not served in this form and is not rebuilt). It holds only the
// members app.checkout.PaymentSheetLambda uses.
package yq

/** Where the wallet buttons (Link, Google Pay) are shown. */
enum class v0_2 { INLINE, HEADER }
