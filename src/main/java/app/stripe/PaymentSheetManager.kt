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

    /**
     * paymentIntent and paymentName label the payment on the sheet, price is its amount as the
     * caller gives it, and order lists what the sheet offers or shows (empty: no limit).
     */
    fun presentPaymentSheet(paymentIntent: Any?, paymentName: Any?, price: Number, order: List<Any?>, clientSecret: String?) {
        if (clientSecret.isNullOrBlank()) {
            callbacks.onError(IllegalArgumentException("Missing payment intent"))
            return
        }
        val configuration = PaymentSheet.Configuration(
            "Cytatro", paymentIntent?.toString(), paymentName?.toString(), price.toLong(),
            order.mapNotNull { it?.toString() }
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
