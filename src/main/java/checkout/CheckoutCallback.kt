package checkout

import android.webkit.URLUtil
import com.teldarex.trinum.trinumdal.managers.CheckoutManager
import com.teldarex.trinum.trinumdal.service.TrinumError

class CheckoutCallback(@JvmField val owner: CheckoutSubmitter) : CheckoutManager.CheckoutManagerInterface {

    /**
     * Reports the error, hides loading and ends the payment; does nothing when owner.b is null.
     */
    override fun onError(error: TrinumError) {
        super.onError(error)
        val view = owner.b ?: return
        view.showActivityError(error)
        view.hideLoading()
        view.finishPayment()
    }

    override fun onGetSmartUrl(smartUrl: String) {
        super.onGetSmartUrl(smartUrl)

        val fragment = owner.b ?: return
        // An invalid smart URL shows a default TrinumError but, unlike onError, leaves the payment
        // unfinished. A valid one is the payment page to show.
        if (!URLUtil.isValidUrl(smartUrl)) {
            val error = TrinumError()
            fragment.showActivityError(error)
            fragment.hideLoading()
        } else {
            fragment.loadPaymentPage(smartUrl)
        }
    }

}
