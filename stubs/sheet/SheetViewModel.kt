// Stand-in for the card payment SDK's payment sheet view model and the state it holds, under the
// names the app's code names (the payment processor's SDK is not rebuilt). It holds only the members
// app.SuspendActionLambda uses and confirms nothing itself.
package sheet

import androidx.lifecycle.SavedStateHandle
import kotlinx.coroutines.flow.MutableStateFlow

/** The payment sheet's state: its configuration, the loaded metadata, the selection and results. */
class SheetViewModel(
    @JvmField val config: SheetConfig,
    @JvmField val savedStateHandle: SavedStateHandle,
    @JvmField val recollectionChecker: RecollectionChecker,
    @JvmField val sessionHelper: SessionHelper,
) {
    @JvmField val metadata = MutableStateFlow<SheetMetadata?>(null)
    @JvmField val cvcState = MutableStateFlow(CvcState(CvcController()))
    @JvmField val processingState = MutableStateFlow<Any?>(null)
    @JvmField val selection = MutableStateFlow<Any?>(null)
    @JvmField val confirmationResult = MutableStateFlow<Any?>(null)
    @JvmField var pendingState: Any? = null

    fun updateSelection(selection: Any?) {
        this.selection.value = selection
    }

    /** Puts back the selection saved while a confirmation was in progress, else [fallback]. */
    fun restoreSelection(metadata: SheetMetadata, fallback: Any?) {
        selection.value = savedStateHandle.get<Any?>("IN_PROGRESS_PAYMENT_SELECTION") ?: fallback
    }

    fun handleConfirmationResult(result: Any?) {
        confirmationResult.value = result
    }
}

/** The loaded payment metadata: the intent being paid. */
class SheetMetadata(@JvmField val intent: Any?)

/** Tells whether a saved payment method must collect its card code again for an intent. */
fun interface RecollectionChecker {
    fun requiresRecollection(intent: Any?, paymentMethod: Any?): Boolean
}

/** The card code field's state. */
class CvcState(@JvmField val controller: CvcController)

/** The card code field's text. */
class CvcController {
    @JvmField val text = MutableStateFlow<Any?>("")
}

/** Holds the sheet's session state. */
class SessionHelper(@JvmField val sessionState: SessionState)

class SessionState(@JvmField val stateFlow: MutableStateFlow<Any?>)
