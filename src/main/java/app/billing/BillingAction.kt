package app.billing

import app.challenge.IntentConfirmationChallengeViewModel
import kotlin.coroutines.Continuation

/**
 * Handles one collected value for [target]. Kind 9 relays a challenge status to the view model's
 * results; a null status means no challenge has started, so nothing is relayed.
 */
class BillingAction(
    val target: Any,
    val completion: Continuation<*>?,
    val kind: Int,
) : suspend (Any?) -> Unit {
    override suspend fun invoke(value: Any?) {
        val viewModel = target as IntentConfirmationChallengeViewModel
        if (value != null) viewModel.resultFlow.emit(value)
    }
}
