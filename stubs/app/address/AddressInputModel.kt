// Stand-in for a class of the card payment SDK's address screen, under the name the app's code names
// (the payment processor's SDK and Compose are not rebuilt): only the members
// app.cinema.ui.CallbackDispatcher and app.tasks.ToggleTask use.
package app.address

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow

/** The address input screen's model: whether its check box is ticked. */
class AddressInputModel : ViewModel() {
    val checkboxChecked = MutableStateFlow(false)
}
