// Stand-in for a class of the card payment SDK, under the name the app's code names (the payment
// processor's SDK is not rebuilt): only what app.checkout.CheckoutContentLambda reads.
package app.payment4

/** The state of a checkout row button: its [style] (EndIconRowStyle, UnweightedRowStyle or another). */
class CheckoutState(@JvmField val style: Any?)
