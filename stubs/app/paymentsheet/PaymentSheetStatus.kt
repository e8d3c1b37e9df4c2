// Stand-in for a piece of the card payment SDK (its payment sheet), under the name the app's code
// names (the payment processor's SDK is not rebuilt). It holds only what app.screens.SwitchedInvoker0
// uses and does no payment work.
package app.paymentsheet

/** The state a payment sheet shows. */
enum class PaymentSheetStatus { DEFAULT }
