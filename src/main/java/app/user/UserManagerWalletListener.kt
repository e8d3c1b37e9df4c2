/*
 * Turns UserManager callbacks for a wallet card purchase into two plain callbacks: a created
 * payment intent goes to intentCallback, and failures go to errorCallback.
 */
package app.user

import app.cinema.ui.StripeConfirmCallback
import app.cinema.ui.WalletBuyCardFormCallback
import com.teldarex.trinum.trinumdal.managers.UserManager
import com.teldarex.trinum.trinumdal.responses.StripeCreatePaymentIntentResponse
import com.teldarex.trinum.trinumdal.service.TrinumError

// Only errors and the wallet card payment intent are handled here; every other callback keeps the interface default.
class UserManagerWalletListener(
    @JvmField val errorCallback: WalletBuyCardFormCallback,
    @JvmField val intentCallback: StripeConfirmCallback
) : UserManager.UserManagerInterface {
    /**
     * super.onError is not called here, so the error reaches only errorCallback.
     */
    override fun onError(error: TrinumError) {
        errorCallback(error)
    }

    override fun onPostWalletCardCreatePaymentIntent(response: StripeCreatePaymentIntentResponse) {
        val transactionId = response.transactionId
        val clientSecret = response.clientSecret
        // A missing transaction id or client secret becomes a no-argument TrinumError, so
        // intentCallback only ever gets two non-null values.
        if (transactionId == null || clientSecret == null) {
            errorCallback(TrinumError())
        } else {
            intentCallback(transactionId, clientSecret)
        }
    }
}
