// Stand-in for a class of the card payment SDK, under the name the app's code names (the payment
// processor's SDK is not rebuilt): the payment session whose polling job
// app.flow2.SwitchingSuspendLambda kind 16 cancels when the payment fails.
package app.session

import kotlinx.coroutines.Job

class PaymentSessionState {
    /** The running polling job, null when none runs. */
    class JobHolder {
        var job: Job? = null
    }

    val jobHolder = JobHolder()
}
