// Stand-in for the card payment SDK's address form view model, under the names the app's code names
// (the payment processor's SDK is not rebuilt). It holds only the members app.SuspendActionLambda
// uses.
package autocomplete

import kotlinx.coroutines.flow.MutableStateFlow

/** The address form: its screen state, the values it opened with and the last changed values. */
class AddressFormViewModel(@JvmField val initialValues: Map<*, *>?) {
    @JvmField val screenState = MutableStateFlow<Any?>(EditingState(true))
    @JvmField var changedValues: Map<*, *>? = null
}

/** The form is being edited; [unchanged] is true while it holds its initial values. */
data class EditingState(val unchanged: Boolean)
