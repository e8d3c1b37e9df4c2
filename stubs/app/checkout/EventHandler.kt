// Stand-in for a class of the card payment SDK, under the name the app's code names (the payment
// processor's SDK is not rebuilt). It holds only the members app.dispatch2.CallbackDispatcher uses
// and does no payment work.
package app.checkout

/** Receives the sheet's events; the stand-in keeps them in the order they came. */
open class EventHandler {
    val events = ArrayList<Any>()

    open fun onEvent(event: Any) {
        events.add(event)
    }
}
