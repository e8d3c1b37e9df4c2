/*
 * Handles the seat-selection checkout result. On success it stores the transaction fees on the
 * shown details, then moves checkout on: it loads the candy-bar catalog when the session has a
 * candy bar, and otherwise checks the user and posts suggestions. On error it hides loading and
 * shows the message.
 */
package app.cinema.ui

import app.screens.CheckoutFragment as CheckoutScreen
import app.cinema.model.PaymentItem
import app.ui.views.BaseFragment
import com.teldarex.trinum.trinumdal.managers.CheckoutManager
import com.teldarex.trinum.trinumdal.models.TransactionModel
import com.teldarex.trinum.trinumdal.service.TrinumError

class CheckoutSelectSeatsListener(val presenter: CheckoutFragment, val view: CheckoutScreen) :
    CheckoutManager.CheckoutManagerInterface {

    override fun onError(error: TrinumError) {
        super.onError(error)
        if (presenter.b == null) return
        (view as BaseFragment).hideLoading()
        (view as BaseFragment).showErrorMessage(error.message)
    }

    override fun onCheckoutSelectSeats(transaction: TransactionModel) {
        super.onCheckoutSelectSeats(transaction)
        if (presenter.b == null) return
        val fees = transaction.fees
        if (fees != null) {
            val transactionViewModel = presenter.viewModel.showDetailsLive.value
            if (transactionViewModel != null) {
                transactionViewModel.fees = PaymentItem(fees)
                // Changing fees only mutates the object, so the same object is assigned again to
                // make the LiveData notify its observers.
                presenter.viewModel.showDetailsLive.value = transactionViewModel
            }
        }
        val candyBars = presenter.viewModel.sessionLive.value?.hasCandyBar == true
        if (candyBars) {
            presenter.loadCatalog()
            return
        }
        presenter.checkUserThenPostSuggestions()
    }
}
