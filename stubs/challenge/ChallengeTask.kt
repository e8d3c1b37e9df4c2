// Stand-in for the 3-D Secure 2 SDK's challenge completion step, under the name the app's code names
// (the payment processor's SDK is not rebuilt). No challenge is run, so it answers unpaid: the flow
// failed.
package challenge

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import outcome.FlowResult
import threeds.ChallengeResult
import transaction.ChallengeStarter

class ChallengeTask(
    private val result: ChallengeResult,
    private val starter: ChallengeStarter,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = FlowResult(null, 2)
}
