// Stand-in for a class of the card payment SDK, under the name the app's code names (the payment
// processor's SDK is not rebuilt). It holds only the members app.dispatch2.CallbackDispatcher and ActionDispatcher use
// and does no payment work.
package app.checkout

/** Receives the sheet's events; the stand-in keeps them in the order they came. */
open class EventHandler {
    val events = ArrayList<Any>()

    open fun onEvent(event: Any) {
        events.add(event)
    }

    /** The context that reporting work runs on. */
    open val workContext: kotlin.coroutines.CoroutineContext = kotlinx.coroutines.Dispatchers.IO

    /** Set to true by app.coroutine.SuspendAction's kind 4, which ActionDispatcher runs on [workContext]. */
    @JvmField
    val flagState = kotlinx.coroutines.flow.MutableStateFlow(false)

    /** A payment method's form was completed; [code] is its type. */
    open fun onFormCompleted(code: String) {
        onEvent(code)
    }
}
