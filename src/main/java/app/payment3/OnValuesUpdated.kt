// Stand-in for a class of the card payment SDK, under the name the app's code names (the payment
// processor's SDK is not rebuilt). It holds only the members app.dispatch2.ActionDispatcher uses and
// does no payment work.
package app.payment3

/** The form's values after a change of an entry that was there already. */
data class OnValuesUpdated(private val values: Map<*, *>) : CoroutineFinalizer {
    override fun getValues(): Map<*, *> = values
}
