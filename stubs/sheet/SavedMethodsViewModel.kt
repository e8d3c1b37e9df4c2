// Stand-in for the card payment SDK's saved payment methods view model, under the name the app's code
// names (the payment processor's SDK is not rebuilt). It holds only the members
// app.SuspendActionLambda uses.
package sheet

import androidx.lifecycle.SavedStateHandle
import kotlinx.coroutines.flow.MutableStateFlow

/** The saved payment methods screen: the customer's state and the selection made on it. */
class SavedMethodsViewModel(@JvmField val customerState: CustomerState) {
    @JvmField val selection = MutableStateFlow<Any?>(null)

    fun onSelection(selection: Any?) {
        this.selection.value = selection
    }
}

/** The customer's state, kept in the saved-state handle under "customer_info". */
class CustomerState(@JvmField val savedStateHandle: SavedStateHandle) {
    @JvmField val customerSource = CustomerSource(savedStateHandle.getStateFlow<Any?>("customer_info", null))
}

class CustomerSource(@JvmField val stateFlow: kotlinx.coroutines.flow.StateFlow<Any?>)
