// Stand-in for a class of the card payment SDK, under the name the app's code names (the payment
// processor's SDK is not rebuilt). It holds only the members app.dispatch2.CallbackDispatcher uses
// and does no payment work; it writes the failure to the log instead of sending it.
package app.errors

import android.util.Log

/** Reports a failure of the sheet. */
class FailureReporter {
    fun report(event: FailureEvent, error: Exception) {
        Log.w("FailureReporter", event.name, error)
    }
}
