package app.presenter

import app.checkout4.PaymentMethodFragment
import com.teldarex.trinum.trinumdal.managers.UserManager
import com.teldarex.trinum.trinumdal.responses.StripeCreatePaymentIntentResponse
import com.teldarex.trinum.trinumdal.service.TrinumError
import app.models.PaymentMethod

/**
 * Registered as the UserManager listener for the checkout presenter; every UI update goes through
 * presenter.b and is skipped when it is null.
 */
class UserCallbacks(
    val presenter: CheckoutFragment
) : UserManager.UserManagerInterface {

    /**
     * Both steps are skipped when presenter.b is null.
     */
    override fun onError(error: TrinumError) {
        super.onError(error)
        (presenter.b as PaymentMethodFragment?)?.let {
            it.hideLoading()
        }
        (presenter.b as PaymentMethodFragment?)?.let {
            it.showErrorMessage(error.message)
        }
    }

    override fun onPostStripeCreatePaymentIntent(intentData: StripeCreatePaymentIntentResponse) {
        super.onPostStripeCreatePaymentIntent(intentData)
        val fragment = presenter.b as PaymentMethodFragment?
        val suggestion = presenter.viewModel

        // Loading is hidden before the sheet opens. The cash sum, or totalPrice when it is
        // missing, is scaled and rounded to the nearest cent.
        fragment?.hideLoading()

        // Amount in cents for the payment sheet
        val total =
            Math.round((suggestion.paymentLive.value?.sumAmount(PaymentMethod.CASH)
                ?: presenter.viewModel.getTotalPrice()) * 100).toLong()
        // Empty when the details or payment constraints are absent.
        val cardTypes =
            (suggestion.showDetailsLive.value?.constraints?.map { it.cardBrand }) ?: listOf()
        // Stored even when the view is gone and no sheet is shown.
        presenter.stripePaymentId = intentData.transactionId
        (presenter.b as PaymentMethodFragment?)?.let { fragment ->
            fragment.stripePaymentSheet.presentPaymentSheet(
                suggestion.timerLive.value,
                suggestion.mealsLive.value,
                total,
                cardTypes,
                intentData.clientSecret
            )
        }
    }

}
