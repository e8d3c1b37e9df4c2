// Stand-in for a class of the card payment SDK, under the name the app's code names (the payment
// processor's SDK is not rebuilt): only the members app.cinema.ui.CallbackDispatcher uses; no
// payment work.
package app.payments.state

import app.checkout.ButtonConfig

/** A checkout screen state that takes the primary button's configuration. */
interface CheckoutState {
    fun applyConfig(config: ButtonConfig): Any?
}
