// Stand-in for a class of the card payment SDK, under the name the app's code names (the payment
// processor's SDK is not rebuilt). It holds only the members app.dispatch2.CallbackDispatcher uses
// and does no payment work.
package app.payment4

/** The sheet's view model: its selection and the submit action; the stand-in counts the submits. */
class PaymentViewModel(val selection: SelectionSource) {
    var submitCount = 0
        private set

    fun submit() {
        submitCount++
    }
}
