// Stand-in for a class of the card payment SDK, under the name the app's code names (the payment
// processor's SDK is not rebuilt): only the type app.checkout.CheckoutContentLambda tests for.
package app.payment4

/** A row style whose content keeps its own width instead of filling the row. */
class UnweightedRowStyle
