// Stand-in for a callback type of the card payment SDK, under the name the app's code names (the
// payment processor's SDK is not rebuilt): app.flow2.SwitchingSuspendLambda kind 19 hands it the
// loaded list, an empty one for none. It holds only the member called.
package app.accounts

/** Receives a loaded list. */
fun interface LinkAccountCallback {
    fun onResult(items: List<Any?>)
}
