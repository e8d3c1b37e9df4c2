// Stand-in for a class of the card payment SDK, under the name the app's code names (the payment
// processor's SDK is not rebuilt). It holds only the members app.dispatch2.ActionDispatcher uses and
// does no payment work.
package app.paymentsheet

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

/** Holds whether the sheet is disabled; [events] tells when it is enabled or not. */
class SessionStateHolder(@JvmField val events: Flow<Boolean>) {
    val state = MutableStateFlow(SessionState(isDisabled = false))

    data class SessionState(val isDisabled: Boolean)
}
