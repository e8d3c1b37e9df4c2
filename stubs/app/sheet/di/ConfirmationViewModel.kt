// Stand-in for classes of the card payment SDK, under the names the app's code names (the payment
// processor's SDK is not rebuilt): the confirmation screen's state and what it reports, as
// app.flow2.SwitchingSuspendLambda kinds 11 and 12 update them. The reporter keeps the events
// instead of sending them.
package app.sheet.di

import app.selection.PaymentMethodState
import kotlinx.coroutines.flow.MutableStateFlow

/** The primary button's state. */
data class ConfirmationUiState(
    val isEnabled: Boolean = false,
    val strategy: Any? = null,
    val cancelled: Boolean = false,
    val errorMessage: String? = null,
)

/** The selected payment method, null while none is picked. */
class SelectionHolder {
    val selection = MutableStateFlow<PaymentMethodState?>(null)
}

/** An action in progress that decides whether the button is enabled. */
class PendingAction(val isEnabled: Boolean)

/** Records what the confirmation screen reports. */
class ConfirmationEventReporter {
    val events = ArrayList<Any?>()

    fun reportRedirect(selection: PaymentMethodState, error: Throwable, errorCode: String?) {
        events.add(listOf("redirect", selection, error, errorCode))
    }

    fun reportAction(selection: PaymentMethodState, event: String) {
        events.add(listOf("action", selection, event))
    }
}

class ConfirmationViewModel(
    val selectionHolder: SelectionHolder = SelectionHolder(),
    val eventReporter: ConfirmationEventReporter = ConfirmationEventReporter(),
) {
    val uiState = MutableStateFlow(ConfirmationUiState())
    var pendingAction: PendingAction? = null
}

/** Holds the confirmation screen's view model. */
class ConfirmationHolder(val viewModel: ConfirmationViewModel)
