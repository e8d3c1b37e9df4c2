// Stand-in for a class of the card payment SDK, under the name the app's code names (the payment
// processor's SDK is not rebuilt). It holds only the members app.dispatch2.CallbackDispatcher uses
// and does no payment work.
package app.checkout

/** Tells that the payment method with this code failed. */
class ErrorEvent(val code: String)
