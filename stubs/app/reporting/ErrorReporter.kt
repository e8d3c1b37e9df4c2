// Stand-in for a class of the card payment SDK, under the name the app's code names (the payment
// processor's SDK is not rebuilt): it writes reported errors to the log and keeps them instead of
// sending them.
package app.reporting

import android.util.Log

open class ErrorReporter {
    val reported = ArrayList<Throwable>()

    open fun report(error: Throwable) {
        Log.w("ErrorReporter", "reported", error)
        reported.add(error)
    }
}
