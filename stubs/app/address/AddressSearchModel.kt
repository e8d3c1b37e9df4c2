// Stand-in for a class of the card payment SDK's address screen, under the name the app's code names
// (the payment processor's SDK and Compose are not rebuilt): only the members
// app.cinema.ui.CallbackDispatcher uses.
package app.address

import androidx.lifecycle.ViewModel

/** The address autocomplete screen's model. */
class AddressSearchModel : ViewModel()
