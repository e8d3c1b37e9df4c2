package app.checkout4

import app.utils.LiveDataUtils

/**
 * Link callback of the payment screen's terms text; kind 1 opens the tapped link's URL (as
 * UrlOrErrorCallback does for the registration screen).
 */
class CheckoutErrorHandler(private val fragment: PaymentMethodFragment, private val kind: Int) : (String) -> Any? {
    override fun invoke(url: String): Any? {
        LiveDataUtils.openUrl(fragment.requireContext(), url)
        return Unit
    }
}
