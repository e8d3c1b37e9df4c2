// Stand-ins for the card payment SDK's list model and its events, under the names the app's code
// names (the payment processor's SDK is not rebuilt). app.dispatch2.FunctionReferenceAdapter kind 16
// hands the events on.
package app.payment3

/** Something the user did to the sheet's list. */
interface ListModelEvent

/** Keeps the list's events in the order they came. */
class ListModelAdapter {
    @JvmField val events = ArrayList<ListModelEvent>()

    fun onEvent(event: ListModelEvent) {
        events.add(event)
    }
}
