// Stand-in for a class of the card payment SDK, under the name the app's code names (the payment
// processor's SDK is not rebuilt). Only what app.notifications.NotificationParams uses.
package reporting

/** Reports an error that was handled. */
interface ErrorLogger {
    fun report(error: Throwable)
}
