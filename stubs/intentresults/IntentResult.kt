// Stand-in for the card payment SDK's intent outcome, under the name the app's code names (the
// payment processor's SDK is not rebuilt). It holds only the members app.SuspendActionLambda reads.
package intentresults

import models.IntentModel

/**
 * The intent after its next action; outcome 1 succeeded, 2 failed, 3 was canceled, 4 timed out.
 */
class IntentResult(
    @JvmField val intent: IntentModel,
    @JvmField val outcome: Int,
    @JvmField val failureMessage: String?,
)
