// Stand-in for the card payment SDK's error report events, under the name the app's code names (the
// payment processor's SDK is not rebuilt).
package errors

enum class ErrorEvent {
    PAYMENT_SHEET_INVALID_PAYMENT_SELECTION_ON_CHECKOUT,
    PAYMENT_SHEET_NO_PAYMENT_SELECTION_ON_CHECKOUT,
}

/** Keeps the errors reported, in order. */
class ErrorReporter {
    val reported = ArrayList<Pair<ErrorEvent, Throwable>>()

    fun report(event: ErrorEvent, error: Throwable) {
        reported.add(event to error)
    }
}
