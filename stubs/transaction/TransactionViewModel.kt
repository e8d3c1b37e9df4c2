// Stand-in for the 3-D Secure 2 SDK's transaction screen model, under the name the app's code names
// (the payment processor's SDK is not rebuilt). It holds only the members app.coroutine.SuspendTask2
// uses and runs no transaction.
package transaction

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers

/** Starts a challenge's follow-up work on [workContext]. */
class ChallengeStarter(val workContext: CoroutineContext = Dispatchers.IO)

class TransactionViewModel(val starter: ChallengeStarter = ChallengeStarter()) : androidx.lifecycle.ViewModel()
