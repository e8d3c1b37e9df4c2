/*
 * Receives UserManager results during registration payment and forwards them to the presenter's
 * fragment. An error hides loading and shows its message. A created payment intent hides loading
 * and records its transactionId on the presenter for checkRegisterPaymentStatus. It then presents
 * the payment sheet.
 */
package app.registration

import app.register.UserRegistrationFragment
import com.teldarex.trinum.trinumdal.managers.UserManager
import com.teldarex.trinum.trinumdal.responses.StripeCreatePaymentIntentResponse
import com.teldarex.trinum.trinumdal.service.TrinumError

class UserManagerListener(
    @JvmField val presenter: RegisterPresenter,
) : UserManager.UserManagerInterface {

    override fun onError(error: TrinumError) {
        super.onError(error)
        val fragment = presenter.b as UserRegistrationFragment?
        if (fragment != null) {
            fragment.hideLoading()
            fragment.showErrorMessage(error.message)
        }
    }

    override fun onPostStripeCreatePaymentIntent(intentData: StripeCreatePaymentIntentResponse) {
        super.onPostStripeCreatePaymentIntent(intentData)
        val fragment = presenter.b as UserRegistrationFragment?
        if (fragment != null) {
            fragment.hideLoading()

            var longVal = fragment.registrationData
            // The selected cinema's price truncated to a whole number, or 0 when absent.
            val price: Long = (longVal.selectedCinema?.price ?: 0.0).toLong()
            presenter.transactionId = intentData.transactionId

            // The label joins movieTitle, movieDate and language with single spaces.
            var concat = longVal.movieTitle + " " + longVal.movieDate + " " + longVal.language
            val sessionSelection = longVal.sessionId
            val clientSecret = intentData.clientSecret
            val singleton = fragment.paymentSheetManager
            // Nothing is presented when paymentSheetManager is null, but transactionId has already
            // been stored.
            singleton?.presentPaymentSheet(concat, sessionSelection, price, emptyList(), clientSecret)
        }
    }
}
