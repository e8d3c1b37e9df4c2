// Stand-in for a minified class of the payment processor's SDK (its payment sheet), under the name the
// app's code names (the SDK is not served in this form and is not rebuilt). It holds only the
// members app.checkout.PaymentSheetLambda uses.
package oq

/** How a US bank account is verified. */
enum class q_2 { Automatic, Instant, Microdeposits }
