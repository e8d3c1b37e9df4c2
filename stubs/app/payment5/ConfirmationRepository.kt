// Stand-in for a repository of the card payment SDK, under the name the app's code names (the payment
// processor's SDK is not rebuilt): keeps the payment method last confirmed.
package app.payment5

import app.selection.PaymentMethodState

class ConfirmationRepository {
    @JvmField
    var saved: PaymentMethodState? = null

    fun save(state: PaymentMethodState) {
        saved = state
    }
}
