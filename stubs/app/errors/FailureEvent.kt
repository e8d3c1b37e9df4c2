// Stand-in for a class of the card payment SDK, under the name the app's code names (the payment
// processor's SDK is not rebuilt). It holds only the members app.dispatch2.CallbackDispatcher uses
// and does no payment work.
package app.errors

/** The failures the sheet reports. */
enum class FailureEvent {
    PAYMENT_SHEET_AUTHENTICATORS_NOT_FOUND,
}
