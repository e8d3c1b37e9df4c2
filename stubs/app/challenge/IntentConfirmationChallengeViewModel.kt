// Stand-in for the card payment SDK's intent confirmation challenge view model, under the name the
// app's code names (the payment processor's SDK is not rebuilt). It holds only the members
// app.paymentsheet.ActionCoroutine uses and runs no challenge: no status and no result ever arrive.
package app.challenge

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow

class IntentConfirmationChallengeViewModel {
    /** Results of the challenge, handed back as the activity's result. */
    val resultFlow = MutableSharedFlow<Any?>()

    val controller = Controller()

    class Controller {
        /** The challenge's status; null until a challenge starts. */
        val status = MutableStateFlow<Any?>(null)
    }
}
