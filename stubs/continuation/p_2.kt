// Stand-in for a minified class of the card payment SDK, under the name the app's code names (the payment
// processor's SDK is not rebuilt). It holds only the members app.coroutine3.SuspendLambdaAdapter uses and does
// no payment work.
package continuation

/** Launches the flow of [handler] with [payload] (kind 13: the parameters, 14: an action). */
class p_2(@JvmField val handler: processing.g_2, @JvmField val payload: Any?, completion: Any?, @JvmField val kind: Int) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        handler.launched.add(payload)
    }
}
