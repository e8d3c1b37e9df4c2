package app.callbacks3

import com.teldarex.trinum.trinumdal.managers.UserManager
import com.teldarex.trinum.trinumdal.responses.StripeCreatePaymentIntentResponse

/**
 * Hands a payment intent response to the user listener: index 1 is the wallet card's, 2 the loop
 * packages', 0 (checkout) and 3 (sign-up) the plain one. The service is finished first.
 */
class StripeIntentCallback(
    private val callback: UserManager.UserManagerInterface?,
    private val response: StripeCreatePaymentIntentResponse,
    private val index: Int
) : () -> Unit {
    override fun invoke() {
        callback?.finishService()
        val error = response.error
        when {
            error != null -> callback?.onError(error)
            index == 1 -> callback?.onPostWalletCardCreatePaymentIntent(response)
            index == 2 -> callback?.onPostLoopPackagesStripeCreatePaymentIntent(response)
            else -> callback?.onPostStripeCreatePaymentIntent(response)
        }
    }
}
