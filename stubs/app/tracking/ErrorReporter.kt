// Stand-in for a class of the card payment SDK, under the name the app's code names (the payment
// processor's SDK is not rebuilt). It holds only the members app.dispatch2.CallbackDispatcher uses
// and does no payment work; it keeps the selections instead of sending them.
package app.tracking

import app.selection.PaymentSelection

/** Records the selections the sheet goes on with. */
class ErrorReporter {
    val selections = ArrayList<PaymentSelection>()

    fun recordSelection(selection: PaymentSelection) {
        selections.add(selection)
    }
}
