/*
 * Handles user manager results while polling Stripe payment status. Errors and final statuses stop
 * polling and hide loading, and a not-ready status schedules another check. A successful final
 * status with a reservation is published through the view model.
 */
package app.presenter

import app.checkout4.PaymentMethodFragment
import com.teldarex.trinum.trinumdal.managers.UserManager
import com.teldarex.trinum.trinumdal.responses.CheckoutStripePaymentStatusResponse
import com.teldarex.trinum.trinumdal.service.TrinumError
import app.cinema.model.ReservationViewModel

class ReservationCallbacks(
    val presenter: CheckoutFragment
) : UserManager.UserManagerInterface {

    override fun onError(error: TrinumError) {
        presenter.stopStatusCheck()
        (presenter.b as PaymentMethodFragment?)?.let {
            it.hideLoading()
        }
        (presenter.b as PaymentMethodFragment?)?.let {
            it.showErrorMessage(error.message)
        }
    }

    override fun onPostCheckoutStripePaymentStatus(response: CheckoutStripePaymentStatusResponse) {
        if (!response.ready) {
            // Poll the payment status again later
            val check = DispatchRunnable(presenter, 0)
            presenter.pendingCheck = check
            // With a null timeoutHandler no retry is posted and polling ends without any error
            // shown.
            presenter.timeoutHandler?.postDelayed(check, 4000L)
        } else {
            presenter.stopStatusCheck()
            (presenter.b as PaymentMethodFragment?)?.let {
                it.hideLoading()
            }
            if (response.success && response.reservation != null)
                presenter.viewModel.transactionLive.value = ReservationViewModel(response.reservation!!)
            else {
                val message = response.message
                // A failed status with no message shows nothing, though loading is already hidden.
                if (message != null) {
                    (presenter.b as PaymentMethodFragment?)?.let {
                        it.showErrorMessage(message)
                    }
                }
            }
        }
    }

}
