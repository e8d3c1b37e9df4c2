// Stand-in for a class of the card payment SDK's address screen, under the name the app's code names
// (the payment processor's SDK and Compose are not rebuilt): only the members
// app.cinema.ui.CallbackDispatcher uses.
package app.address

import com.stripe.android.paymentsheet.addresselement.AddressElementActivity

/** One of the address screen's bodies ([kind] 0: address input, 1: autocomplete). */
class AddressScreenContent(@JvmField val activity: AddressElementActivity, @JvmField val kind: Int)
