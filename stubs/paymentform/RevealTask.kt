// Stand-in for the card payment SDK's form task that scrolls a focused field into view, under the
// name the app's code names (the payment processor's SDK is not rebuilt; Compose is a renderer).
package paymentform

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Brings the field of [requester] into view; the completion and kind the code passes are unused. */
class RevealTask(
    private val requester: n1.c_2?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @Suppress("UNUSED_PARAMETER") kind: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        requester!!.bringIntoView()
    }
}
