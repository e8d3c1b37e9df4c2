// Stand-in for a class of the card payment SDK, under the name the app's code names (the payment
// processor's SDK is not rebuilt). It holds only the members app.dispatch2.CallbackDispatcher uses
// and does no payment work.
package app.checkout

/** Receives the failure of a sheet action; the stand-in keeps the last reason it was given. */
open class ActionHandler {
    var lastFailure: ErrorEvent? = null
        private set

    open fun fail(reason: ErrorEvent) {
        lastFailure = reason
    }
}
