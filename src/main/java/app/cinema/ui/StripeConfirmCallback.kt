/*
 * Runs with a transaction id and client secret. It saves the id in the presenter's view model,
 * then hides loading and opens the payment sheet for the order when a WalletBuyCardFormFragment is
 * attached.
 */
package app.cinema.ui

import app.screens.WalletBuyCardFormFragment

class StripeConfirmCallback(
    private val presenter: SeatSelectionFragment,
    private val orderId: String,
    private val paymentMethodId: String,
    private val amount: Double
) : (String, String) -> Unit {

    override fun invoke(transactionId: String, clientSecret: String) {

        // Saved even when no fragment is attached.
        presenter.viewModel.transactionId.value = transactionId

        (presenter.b as WalletBuyCardFormFragment?)?.let {
            it.hideLoading()
            it.controller?.presentPaymentSheet(
                orderId,
                paymentMethodId,
                amount.toLong(),
                emptyList(),
                clientSecret
            )
        }

    }
}
