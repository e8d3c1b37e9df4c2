/*
 * Handles checkout-manager callbacks for a checkout screen. Only the NIP validation result and
 * errors carry logic; every other callback runs the interface default. Both handled paths do
 * nothing when presenter.b is null, and both end by hiding the view's loading indicator.
 */
package app.cinema.ui

import com.teldarex.trinum.trinumdal.managers.CheckoutManager
import com.teldarex.trinum.trinumdal.models.MovieShowtimeModel
import com.teldarex.trinum.trinumdal.models.MovieTicketModel
import com.teldarex.trinum.trinumdal.models.TransactionModel
import com.teldarex.trinum.trinumdal.service.TrinumError
import app.models.CheckoutStep
import app.screens.CheckoutFragment as CheckoutScreen

class NipValidationCallback(private val presenter: CheckoutFragment, private val view: CheckoutScreen) : CheckoutManager.CheckoutManagerInterface {
    override fun onCheckoutSelectTickets(transaction: TransactionModel) {
        super.onCheckoutSelectTickets(transaction)
    }

    override fun onCheckoutSelectSeats(transaction: TransactionModel) {
        super.onCheckoutSelectSeats(transaction)
    }

    override fun onCheckoutPaymentSuggestions(transaction: TransactionModel, seats: MutableList<String>) {
        super.onCheckoutPaymentSuggestions(transaction, seats)
    }

    override fun onCheckoutBuyComplete(transaction: TransactionModel) {
        super.onCheckoutBuyComplete(transaction)
    }

    override fun onCheckoutCreatePaypal(transaction: TransactionModel) {
        super.onCheckoutCreatePaypal(transaction)
    }

    override fun onCheckoutCreateBillingAgreement(transaction: TransactionModel) {
        super.onCheckoutCreateBillingAgreement(transaction)
    }

    override fun onCheckoutInvalidateTransaction(ctrlCode: Boolean) {
        super.onCheckoutInvalidateTransaction(ctrlCode)
    }

    override fun onCheckoutNIPValidation(status: Boolean) {
        // This early return also skips hideLoading, so the loading indicator is left as it was.
        if (presenter.b == null) return
        with (presenter.viewModel) {
            this.loadingLive.value = status
            // A valid NIP moves ticketSelectionLive to SELECT_PAYMENT_METHOD; an invalid one
            // leaves the step unchanged and shows a toast.
            if (status) {
                presenter.viewModel.ticketSelectionLive.value = CheckoutStep.SELECT_PAYMENT_METHOD
           } else {
                view.showToast("NIP inválido")
            }
        }
        // Runs for both outcomes, after the view-model updates.
        view.hideLoading()
    }

    /**
     * Same guard as the NIP result: with presenter.b null the error is not shown and loading is
     * not hidden.
     */
    override fun onError(error: TrinumError) {
        if (presenter.b == null) return
        view.showActivityError(error)
        view.hideLoading()
    }

    override fun onGetShowtimeInfo(showtime: MovieShowtimeModel) {
        super.onGetShowtimeInfo(showtime)
    }

    override fun onGetSmartUrl(url: String) {
        super.onGetSmartUrl(url)
    }

    override fun onGetPaymentUrl(url: String) {
        super.onGetPaymentUrl(url)
    }

    override fun onGetLoopPaymentUrl(url: String, amount: String?) {
        super.onGetLoopPaymentUrl(url, amount)
    }

    override fun onPostCouponInfo(response: ArrayList<MovieTicketModel>) {
        super.onPostCouponInfo(response)
    }

    override fun finishService() {
        super.finishService()
    }

    override fun initService() {
        super.initService()
    }
}
