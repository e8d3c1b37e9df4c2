package app.stripe

import androidx.fragment.app.Fragment
import com.stripe.android.paymentsheet.PaymentSheet
import com.stripe.android.paymentsheet.PaymentSheetResult

/**
 * Opens the card payment sheet for a payment intent and hands its outcome to the callbacks. It is
 * made while the fragment is created, because the sheet registers for the activity result then.
 * A cancelled sheet reports nothing.
 */
class PaymentSheetManager(fragment: Fragment, private val callbacks: PaymentCallbacks) {

    private val paymentSheet = PaymentSheet(fragment) { result -> onResult(result) }

    /** Amount is in cents; cardBrands limits the cards offered (empty offers all). */
    fun presentPaymentSheet(email: Any?, name: Any?, amount: Long, cardBrands: List<Any?>, clientSecret: String?) {
        if (clientSecret.isNullOrBlank()) {
            callbacks.onError(IllegalArgumentException("Missing payment intent"))
            return
        }
        val configuration = PaymentSheet.Configuration(
            "Cytatro", name as String?, email as String?, amount, cardBrands.mapNotNull { it?.toString() }
        )
        paymentSheet.presentWithPaymentIntent(clientSecret, configuration)
    }

    private fun onResult(result: PaymentSheetResult) {
        when (result) {
            is PaymentSheetResult.Completed -> callbacks.onConfirm()
            is PaymentSheetResult.Failed -> callbacks.onError(result.error)
            else -> {}
        }
    }
}
