package app.coroutine3

import android.app.Activity
import android.content.Intent
import androidx.core.os.bundleOf
import kotlinx.coroutines.flow.FlowCollector

/**
 * Hands each collected value to [target] as its result. Kind 3 (the only one the app uses) sets a
 * challenge result on the activity and finishes it.
 */
class CollectorAdapter(val target: Activity, val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val extras = bundleOf(
            "com.stripe.android.challenge.confirmation.IntentConfirmationChallengeActivityContract.extra_result" to value
        )
        // The result is set before finish so it is delivered to the caller.
        target.setResult(Activity.RESULT_OK, Intent().putExtras(extras))
        target.finish()
    }
}
