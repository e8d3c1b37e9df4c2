// Stand-in for a class of the card payment SDK, under the name the app's code names (the payment
// processor's SDK is not rebuilt). It holds only the members app.dispatch2.ActionDispatcher uses and
// does no payment work.
package app.fields

/** Takes a field's new raw value. */
fun interface ValueListener {
    fun onValueChanged(value: String)
}
