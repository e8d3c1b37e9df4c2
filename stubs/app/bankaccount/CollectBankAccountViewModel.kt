// Stand-in for the card payment SDK's bank account view model, under the name the app's code names
// (the payment processor's SDK is not rebuilt). It holds only the members app.paymentsheet.ActionCoroutine
// uses and does no payment work: starting opens no connections flow.
package app.bankaccount

import kotlinx.coroutines.flow.MutableSharedFlow

class CollectBankAccountViewModel {
    /** What the activity is told to do: open the connections flow or finish with a result. */
    val effects = MutableSharedFlow<Any?>()

    /** Whether start was called. */
    var started = false
        private set

    fun start() {
        started = true
    }
}
