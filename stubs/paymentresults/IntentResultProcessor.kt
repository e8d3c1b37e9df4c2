// Stand-in for the card payment SDK's result processor, under the name the app's code names (the
// payment processor's SDK is not rebuilt). It hands each result to the callback it was given.
package paymentresults

import models.IntentModel

/** Delivers a confirmation's result, with the intent it ended on when there is one. */
class IntentResultProcessor(private val callback: (ProcessedResult, IntentModel?) -> Unit) {
    fun deliverResult(result: ProcessedResult, intent: IntentModel? = null) {
        callback(result, intent)
    }
}
