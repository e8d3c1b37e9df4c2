// Stand-in for the card payment SDK's authentication host, under the name the app's code names (the
// payment processor's SDK is not rebuilt): where a payment flow's result is delivered.
package hosts

import outcome.FlowResult

fun interface AuthHost {
    fun onResult(result: FlowResult)
}
