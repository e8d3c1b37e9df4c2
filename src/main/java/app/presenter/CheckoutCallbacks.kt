/*
 * Passes checkout manager results to the payment method screen held in presenter.b, doing nothing
 * on screen when that is null.
 */
package app.presenter

import android.webkit.URLUtil
import app.checkout4.PaymentMethodFragment
import com.teldarex.trinum.trinumdal.managers.CheckoutManager
import com.teldarex.trinum.trinumdal.service.TrinumError
import app.utils.LiveDataUtils

class CheckoutCallbacks(
    val presenter: CheckoutFragment
) : CheckoutManager.CheckoutManagerInterface {

    override fun onError(error: TrinumError) {
        super.onError(error)
        (presenter.b as PaymentMethodFragment?)?.let {
            it.showActivityError(error)
            it.hideLoading()
        }
    }

    override fun onGetPaymentUrl(paymentUrl: String) {
        super.onGetPaymentUrl(paymentUrl)
        (presenter.b as PaymentMethodFragment?)?.let { fragment ->
            if (URLUtil.isValidUrl(paymentUrl)) {
                // requireActivity throws if the fragment is detached at this point.
                LiveDataUtils.openUrl(fragment.requireActivity(), paymentUrl)
                fragment.hideLoading()
            } else {
                // An invalid payment URL is reported with an argument-free TrinumError rather than
                // one built from the response.
                TrinumError().let {
                    fragment.showActivityError(it)
                    fragment.hideLoading()
                }
            }
        }
    }

}
