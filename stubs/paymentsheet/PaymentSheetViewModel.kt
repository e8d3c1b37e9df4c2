// Stand-in for the payment SDK's sheet view model, under the name the app's code names (the payment
// processor's SDK is not rebuilt). It holds only the state flow app.coroutine.SuspendAction's kind 17
// writes.
package paymentsheet

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow

class PaymentSheetViewModel(initial: PaymentSheetState) : ViewModel() {
    @JvmField
    val stateFlow = MutableStateFlow(initial)
}
