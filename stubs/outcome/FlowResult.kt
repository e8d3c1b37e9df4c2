// Stand-in for the card payment SDK's payment flow result, under the name the app's code names (the
// payment processor's SDK is not rebuilt). It holds only the members app.coroutine.SuspendTask2 uses.
package outcome

import android.os.Bundle

/**
 * How a payment flow ended: [outcome] 1 succeeded, 2 failed, 3 canceled, 4 timed out; [cancelable]
 * says whether the user may still cancel it.
 */
class FlowResult(
    val clientSecret: String?,
    val outcome: Int,
    val cancelable: Boolean = true,
    val accountId: String? = null,
) {
    fun toBundle(): Bundle = Bundle().apply {
        putString("client_secret", clientSecret)
        putInt("flow_outcome", outcome)
        putBoolean("should_cancel_source", cancelable)
        putString("stripe_account_id", accountId)
    }
}
