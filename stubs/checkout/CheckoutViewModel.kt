// Stand-in for the card payment SDK's payment sheet view model, under the name the app's code names
// (the payment processor's SDK is not rebuilt). It holds only the members app.coroutine.SuspendTask2
// and the tasks it starts use.
package checkout

import androidx.lifecycle.SavedStateHandle
import confirmation.ConfirmationHandler
import errors.ErrorReporter
import intents.LoadedIntent
import kotlinx.coroutines.flow.MutableStateFlow
import sheet.SheetConfig

/** The sheet's settings and the billing details it was given. */
class CheckoutConfig(val sheet: SheetConfig, val details: Any?)

class CheckoutViewModel(val savedStateHandle: SavedStateHandle, val config: CheckoutConfig) : androidx.lifecycle.ViewModel() {
    val intentState = MutableStateFlow<LoadedIntent?>(null)
    val confirmationHandler = ConfirmationHandler()
    val errorReporter = ErrorReporter()

    /** The last checkout error shown, null while there is none. */
    val error = MutableStateFlow<Throwable?>(null)
}
