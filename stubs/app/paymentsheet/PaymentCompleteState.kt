// Stand-in for a class of the card payment SDK, under the name the app's code names (the payment
// processor's SDK is not rebuilt): only the members app.cinema.ui.CallbackDispatcher uses; no
// payment work.
package app.paymentsheet

/** The progress indicator after the payment step finished. */
class PaymentCompleteState : ProgressState()
