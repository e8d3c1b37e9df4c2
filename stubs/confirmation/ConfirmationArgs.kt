// Stand-in for the card payment SDK's confirmation arguments and handler, under the names the app's
// code names (the payment processor's SDK is not rebuilt). No payment service is reachable, so a
// started confirmation ends failed.
package confirmation

import conversion.ConfirmationOption
import intents.LoadedIntent
import kotlinx.coroutines.flow.MutableStateFlow

class ConfirmationArgs(val option: ConfirmationOption, val details: Any?, val intent: LoadedIntent)

class ConfirmationHandler {
    /** The last confirmation's outcome: null while none has run. */
    val state = MutableStateFlow<Any?>(null)

    fun start(args: ConfirmationArgs) {
        state.value = IllegalStateException("No payment service for ${args.intent.intent}")
    }
}
