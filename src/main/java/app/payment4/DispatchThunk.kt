// A merged action with two forms. The (target, kind) form is the app's own no-argument action,
// chosen by kind. The other form stands in for a class of the card payment SDK (the payment
// processor's SDK is not rebuilt): it holds only the members app.dispatch2.ActionDispatcher uses
// and does no payment work.
package app.payment4

import app.checkout.EventHandler
import app.cinema2.LoopRegistrationPresenter
import app.payments.LoadingButtonHandler
import app.presenter.DispatchRunnable
import app.registration.RegisterPresenter
import app.selection.PaymentMethodState

/**
 * (target, kind): 11 and 12 poll a registration payment's status again in 4 seconds
 * (LoopRegistrationPresenter, RegisterPresenter), 15 presses a payment button (LoadingButtonHandler).
 *
 * The selection form: tells [onSelectionChanged] of each selection, reads each method's form
 * state from [formStates], and reports completed forms to [eventReporter].
 */
class DispatchThunk private constructor(
    @JvmField val target: Any?,
    @JvmField val kind: Int,
    private val selectionListener: ((PaymentMethodState?) -> Unit)?,
    private val savedState: rn.a0_2.SavedState?,
    private val reporter: EventHandler?,
    private val formStates: Map<String, FormState>,
) : () -> Unit {

    constructor(target: Any?, kind: Int) : this(target, kind, null, null, null, emptyMap())

    constructor(
        onSelectionChanged: (PaymentMethodState?) -> Unit,
        savedStateHandle: rn.a0_2.SavedState,
        eventReporter: EventHandler,
        formStates: Map<String, FormState>,
    ) : this(null, -1, onSelectionChanged, savedStateHandle, eventReporter, formStates)

    val onSelectionChanged: (PaymentMethodState?) -> Unit get() = selectionListener!!
    val savedStateHandle: rn.a0_2.SavedState get() = savedState!!
    val eventReporter: EventHandler get() = reporter!!

    /** The form state of the method with this code; a method with no form yet is incomplete. */
    fun formState(code: String): FormState = formStates[code] ?: FormState.INCOMPLETE

    override fun invoke() {
        when (kind) {
            11 -> {
                // Payment not processed yet: check again later. With no handler (polling was
                // cancelled) nothing is posted.
                val presenter = target as LoopRegistrationPresenter
                val retry = DispatchRunnable(presenter, 11)
                presenter.pendingRetry = retry
                presenter.handler?.postDelayed(retry, 4000L)
            }
            12 -> {
                val presenter = target as RegisterPresenter
                val retry = DispatchRunnable(presenter, 12)
                presenter.pendingTask = retry
                presenter.handler?.postDelayed(retry, 4000L)
            }
            15 -> (target as LoadingButtonHandler).onClick()
        }
    }
}
