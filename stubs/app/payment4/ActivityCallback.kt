// Stand-in for a class of the card payment SDK, under the name the app's code names (the payment
// processor's SDK is not rebuilt). It holds only the members app.dispatch2.CallbackDispatcher uses
// and does no payment work.
package app.payment4

import app.launch.LauncherState
import app.selection.PaymentSelection
import kotlinx.coroutines.flow.StateFlow

/** The sheet's controller; the stand-in keeps the selection and step it last went on with. */
class ActivityCallback(
    val launcher: SheetLauncher,
    val selection: SelectionSource,
    val launcherState: StateFlow<LauncherState?>,
    val args: SheetArgs,
    val navigator: SheetNavigator,
) {
    var proceeded: Pair<PaymentSelection?, SheetStep>? = null
        private set

    fun proceed(selection: PaymentSelection?, step: SheetStep) {
        proceeded = selection to step
    }
}
