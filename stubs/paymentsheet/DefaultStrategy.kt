// Stand-in for classes of the card payment SDK, under the names the app's code names (the payment
// processor's SDK is not rebuilt): what the sheet's primary button does, as
// app.flow2.SwitchingSuspendLambda kind 11 sets it.
package paymentsheet

/** The button confirms the selected payment method. */
class DefaultStrategy

/** The button does nothing (the sheet was cancelled). */
object NoOpStrategy

/** The button waits while the customer finishes an outside redirect. */
object ShippingState {
    /** The button's click while waiting: nothing to confirm until the redirect returns. */
    fun callback() {}
}
