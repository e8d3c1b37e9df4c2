// Stand-in for the card payment SDK's confirmation results, under the names the app's code names
// (the payment processor's SDK is not rebuilt). They hold only the members app.SuspendActionLambda
// uses.
package paymentresults

import models.IntentModel

/** The end of one confirmation. */
sealed class ProcessedResult

class CompletedResult(@JvmField val intent: IntentModel) : ProcessedResult()

class FailedResult(@JvmField val error: Throwable) : ProcessedResult()

object CanceledResult : ProcessedResult()
