// Stand-in for a minified class of the card payment SDK, under the name the app's code names (the payment
// processor's SDK is not rebuilt). It holds only the members app.coroutine3.SuspendLambdaAdapter uses and does
// no payment work.
package processing

/**
 * Handles a confirmation flow's events: j(result) takes its result, i(error) its failure; [b] tells
 * whether the flow is started with its parameters as they are; [launched] holds what was launched.
 */
class g_2(@JvmField val b: Flags) : androidx.lifecycle.ViewModel() {
    class Flags(@JvmField val direct: Boolean) {
        fun b(): Boolean = direct
    }

    @JvmField var outcome: Any? = null
    @JvmField val launched = java.util.concurrent.CopyOnWriteArrayList<Any?>()

    suspend fun j(result: Any?) {
        outcome = result
    }

    suspend fun i(error: Throwable) {
        outcome = error
    }
}
