// Stand-in for classes of the card payment SDK, under the names the app's code names (the payment
// processor's SDK is not rebuilt): the view model that app.flow2.SwitchingSuspendLambda's last
// kind prepares and then confirms a payment method on. No payment is made: every confirmation
// answers unpaid.
package app.payments

import androidx.lifecycle.ViewModel
import app.payment.ui.PaymentMethodModel
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow

class PaymentViewModel(val workContext: CoroutineContext = Dispatchers.IO) : ViewModel() {
    /** True from [prepare] until the confirmation ends. */
    val processing = MutableStateFlow(false)

    /** Whether the last confirmed payment method was paid; null before any confirmation ends. */
    val paid = MutableStateFlow<Boolean?>(null)

    /** The payment method the last confirmation ran for. */
    var confirmed: PaymentMethodModel? = null
        private set

    fun prepare() {
        paid.value = null
        processing.value = true
    }

    internal fun finish(model: PaymentMethodModel) {
        confirmed = model
        paid.value = false
        processing.value = false
    }
}

/** The payment coroutine's body; kind 1 confirms [model] on [viewModel]. */
class SwitchingPaymentLambda(
    private val viewModel: PaymentViewModel,
    private val model: PaymentMethodModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Any?>?,
    private val kind: Int,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(scope: Any?, continuation: Any?): Any? {
        if (kind == 1) viewModel.finish(model)
        return Unit
    }
}
