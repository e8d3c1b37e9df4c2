// Stand-in for a class of the card payment SDK's payment sheet, under the name the app's code names (the
// payment processor's SDK is not rebuilt).
package app.checkout

import paymentconfig.PaymentMethodMetadata
import paymentstate.SheetState
import selections.NewPaymentSelection
import text.DisplayText

/**
 * The row of the payment method of [code] shows as selected; [identity] names what was entered for a
 * new method, and [flag] is what the caller records with it.
 */
class TransitionStateReducer(val code: String, val identity: String? = null, val flag: Boolean = false) : SelectionRowState

/** What a row of the payment method list does when it is used. */
class RowAction

/** The payment method list as it is shown: its methods, the selected row and the label under it. */
data class ScreenState(
    val displayablePaymentMethods: List<*>,
    val isEditing: Boolean,
    val rowState: SelectionRowState?,
    val sheetState: SheetState?,
    val action: RowAction,
    val label: DisplayText?,
)

/**
 * Keeps the payment method list's inputs: the sheet's configuration, each method's state by code,
 * the names of methods, and who is told of visibility changes and row actions.
 */
class SelectionCoordinator(
    val metadata: PaymentMethodMetadata,
    val statusLookup: (String) -> Any?,
    val providePaymentMethodName: (String?) -> Any?,
    val onVisibilityChanged: (List<*>, List<*>) -> Unit,
    private val onViewAction: (Any) -> Unit,
) {
    /** Hands [action] to whoever handles the list's actions. */
    fun handleViewAction(action: Any) {
        onViewAction(action)
    }

    companion object {
        /** What names the new payment method of [selection]: its type's code. */
        @JvmStatic
        fun describe(selection: NewPaymentSelection): String? = selection.getOption().code
    }
}
