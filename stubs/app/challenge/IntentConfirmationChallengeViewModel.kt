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

    // For app.coroutine3.SuspendLambdaAdapter: [d] the events the activity collects, [c] the
    // page's close requests, [e] the effects of its events.
    @JvmField val d = MutableSharedFlow<Any?>(extraBufferCapacity = 16)
    @JvmField val c = MutableSharedFlow<Any?>(extraBufferCapacity = 16)
    @JvmField val e = MutableSharedFlow<Any?>(extraBufferCapacity = 16)

    class Controller {
        /** The challenge's status; null until a challenge starts. */
        val status = MutableStateFlow<Any?>(null)
    }
}
