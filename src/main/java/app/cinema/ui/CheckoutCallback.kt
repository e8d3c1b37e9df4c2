/*
 * Receives CheckoutManager results and pushes them into the checkout screen and the presenter's
 * view model. An error hides loading and shows the error. A payment-suggestion result either
 * refreshes the details already in showDetailsLive or builds new ones with default payment methods
 * and gateway. The step then either moves to suggestion selection, or the first suggestion becomes
 * the payment and the checkout start is logged. Both callbacks stop early when presenter.b is
 * null, so nothing touches the screen once the presenter has no host.
 */
package app.cinema.ui

import com.teldarex.trinum.trinumdal.managers.CheckoutManager
import com.teldarex.trinum.trinumdal.models.TransactionModel
import com.teldarex.trinum.trinumdal.service.TrinumError
import app.models.DisplayMode
import app.models.CheckoutPaymentMethod
import app.models.CheckoutStep
import app.cinema.model.TransactionViewModel
import app.cinema.model.PaymentSuggestionViewModel
import app.screens.CheckoutFragment as CheckoutScreen
import app.ui.views.ActivityDelegateFragment

class CheckoutCallback(val presenter: CheckoutFragment, val view: CheckoutScreen) :
    CheckoutManager.CheckoutManagerInterface {

    override fun onError(error: TrinumError) {
        super.onError(error)
        // super.onError has already run at this point, even when the host is gone.
        if (presenter.b == null) {
            return
        }
        val fragment = view as ActivityDelegateFragment
        fragment.hideLoading()
        fragment.showActivityError(error)
    }

    override fun onCheckoutPaymentSuggestions(
        transaction: TransactionModel,
        messages: MutableList<String>
    ) {
        val model = presenter.viewModel

        if (presenter.b == null) {
            return
        }
        (view as ActivityDelegateFragment).hideLoading()

        var details = model.showDetailsLive.value
        if (details != null) {
            // An empty suggestion list is stored as null, so later code sees either null or a list
            // with at least one entry.
            details.paymentSuggestions = transaction.paymentSuggestions
                ?.takeIf { it.isNotEmpty() }
                ?.mapTo(ArrayList()) { payment -> PaymentSuggestionViewModel(payment) }
            details.items = messages
        } else {
            details = TransactionViewModel(transaction)
            if (details.paymentMethods == null) {
                // Used only when the transaction brings no payment methods: every
                // CheckoutPaymentMethod entry except NIP and MASTERPASS.
                details.paymentMethods = CheckoutPaymentMethod.entries.filterTo(ArrayList()) {
                    it != CheckoutPaymentMethod.NIP && it != CheckoutPaymentMethod.MASTERPASS
                }
            }
            if (details.paymentGateway == DisplayMode.NONE) {
                details.paymentGateway = DisplayMode.STRIPE_NATIVE
            }
            model.showDetailsLive.value = details
        }

        // With wallet items and a non-zero total the user must pick a suggestion, and the return
        // skips auto-selecting one and the checkout log.
        if (presenter.buildWalletItems().isNotEmpty() && model.getTotalPrice() != 0.0) {
            model.ticketSelectionLive.value = CheckoutStep.SELECT_PAYMENT_SUGGESTION
            return
        }
        // Null suggestions leave the payment null.
        model.paymentLive.value = details.paymentSuggestions?.first()
        presenter.logInitiatedCheckout()
    }
}
