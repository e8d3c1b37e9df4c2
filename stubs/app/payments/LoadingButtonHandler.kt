// Stand-in for a class of the card payment SDK, under the name the app's code names (the payment
// processor's SDK is not rebuilt): only the members app.cinema.ui.CallbackDispatcher and
// app.payment4.DispatchThunk use; no payment work.
package app.payments

/** The button of a checkout that may be processing. */
class LoadingButtonHandler(@JvmField val checkout: Checkout) {
    /** The button is pressed; the SDK's checkout is not rebuilt, so nothing is confirmed. */
    fun onClick() {}

    class Checkout(@JvmField val isProcessing: Boolean)
}
