// Stand-in for a class of the card payment SDK, under the name the app's code names (the payment
// processor's SDK is not rebuilt). It holds only the members app.dispatch2.ActionDispatcher uses and
// does no payment work.
package app.payment4

import app.checkout.EventHandler
import app.selection.PaymentMethodState

/**
 * The sheet's selection handler: tells [onSelectionChanged] of each selection, reads each
 * method's form state from [formStates], and reports completed forms to [eventReporter].
 */
class DispatchThunk(
    @JvmField val onSelectionChanged: (PaymentMethodState?) -> Unit,
    @JvmField val savedStateHandle: rn.a0_2.SavedState,
    @JvmField val eventReporter: EventHandler,
    private val formStates: Map<String, FormState>,
) {
    /** The form state of the method with this code; a method with no form yet is incomplete. */
    fun formState(code: String): FormState = formStates[code] ?: FormState.INCOMPLETE
}
