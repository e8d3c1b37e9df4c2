/*
 * Receives checkout manager callbacks for the PayPal flow and acts on only a created PayPal
 * transaction and an error, leaving the rest to the interface defaults. The success path follows
 * the same steps as the billing agreement callback. It hides loading, copies transaction.paypalUrl
 * onto the transaction held in CheckoutViewModel.showDetailsLive, then asks
 * CheckoutFragment.getPaymentUrl for the page to open in the browser. Each step looks up the
 * payment screen again through viewRef.b, so a detached screen turns the UI steps into no-ops.
 */
package app.presenter

import com.teldarex.trinum.trinumdal.managers.CheckoutManager
import com.teldarex.trinum.trinumdal.models.MovieShowtimeModel
import com.teldarex.trinum.trinumdal.models.TransactionModel
import com.teldarex.trinum.trinumdal.service.TrinumError
import app.checkout4.PaymentMethodFragment
import app.utils.LiveDataUtils as UrlLauncher
import com.teldarex.trinum.trinumdal.models.MovieTicketModel
import app.viewmodel2.CheckoutViewModel

class PaypalCheckoutCallback(
    private val viewRef: CheckoutFragment,
    private val state: CheckoutViewModel
) : CheckoutManager.CheckoutManagerInterface {

    override fun finishService() {
        super.finishService()
    }

    override fun initService() {
        super.initService()
    }

    override fun onCheckoutBuyComplete(transactionModel: TransactionModel) {
        super.onCheckoutBuyComplete(transactionModel)
    }

    override fun onCheckoutCreatePaypal(transaction: TransactionModel) {
        super.onCheckoutCreatePaypal(transaction)
        
        // Stores the PayPal URL on the current transaction and opens the payment page.
        val fragment = viewRef.b as PaymentMethodFragment?
        fragment?.hideLoading()
        // This is written before getPaymentUrl is called. If there is no current transaction, the
        // returned PayPal URL is not stored anywhere.
        state.showDetailsLive.value?.paypalUrl = transaction.paypalUrl
        
        // A null result opens nothing, and the user stays on the payment screen with loading
        // already hidden.
        val url = CheckoutFragment.getPaymentUrl(viewRef)
        if (url != null) {
            (viewRef.b as PaymentMethodFragment?)?.let { frag ->
                UrlLauncher.openUrl(frag.requireContext(), url)
                frag.hideLoading()
            }
        }
    }

    /**
     * Loading is hidden before the message appears. Without an attached PaymentMethodFragment,
     * only the default handler sees the error.
     */
    override fun onError(error: TrinumError) {
        super.onError(error)
        (viewRef.b as PaymentMethodFragment?)?.hideLoading()
        (viewRef.b as PaymentMethodFragment?)?.showErrorMessage(error.message)
    }

    /**
     * This callback leaves a billing agreement reply to the default;
     * BillingAgreementCheckoutCallback reacts to that one instead.
     */
    override fun onCheckoutCreateBillingAgreement(transactionModel: TransactionModel) {
        super.onCheckoutCreateBillingAgreement(transactionModel)
    }

    override fun onCheckoutInvalidateTransaction(isValid: Boolean) {
        super.onCheckoutInvalidateTransaction(isValid)
    }

    override fun onGetShowtimeInfo(smv: MovieShowtimeModel) {
        super.onGetShowtimeInfo(smv)
    }

    override fun onCheckoutPaymentSuggestions(transactionModel: TransactionModel, suggestions: MutableList<String>) {
        super.onCheckoutPaymentSuggestions(transactionModel, suggestions)
    }

    override fun onGetLoopPaymentUrl(url: String, token: String?) {
        super.onGetLoopPaymentUrl(url, token)
    }

    override fun onCheckoutSelectSeats(transactionModel: TransactionModel) {
        super.onCheckoutSelectSeats(transactionModel)
    }

    override fun onGetPaymentUrl(url: String) {
        super.onGetPaymentUrl(url)
    }

    override fun onCheckoutNIPValidation(isValid: Boolean) {
        super.onCheckoutNIPValidation(isValid)
    }

    override fun onCheckoutSelectTickets(transactionModel: TransactionModel) {
        super.onCheckoutSelectTickets(transactionModel)
    }

    override fun onPostCouponInfo(list: ArrayList<MovieTicketModel>) {
        super.onPostCouponInfo(list)
    }

    override fun onGetSmartUrl(url: String) {
        super.onGetSmartUrl(url)
    }
}
