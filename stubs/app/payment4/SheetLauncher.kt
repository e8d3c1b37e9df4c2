// Stand-in for a class of the card payment SDK, under the name the app's code names (the payment
// processor's SDK is not rebuilt). It holds only the members app.dispatch2.CallbackDispatcher uses
// and does no payment work.
// It can launch nothing: canLaunch always answers false unless a test sets it.
package app.payment4

/** Launches an external payment flow for a selection's details. */
class SheetLauncher(var available: Boolean = false) {
    var launched: SheetAction? = null
        private set

    fun canLaunch(config: Any?, details: Any?): Boolean = available && config != null

    fun launch(details: Any?, onResult: SheetAction) {
        launched = onResult
    }
}
