// Stand-in for a view model of the card payment SDK, under the name the app's code names (the payment
// processor's SDK is not rebuilt). It holds only the member app.coroutine.SuspendAction's kind 16
// calls; no payment is made.
package app.payment

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow

class PaymentViewModel : ViewModel() {
    /** How many times the sheet's content was asked to load again. */
    val refreshes = MutableStateFlow(0)

    fun refresh() {
        refreshes.value = refreshes.value + 1
    }

    /** The sheet's last view state, null before the first. */
    val viewState = MutableStateFlow<PaymentViewState?>(null)

    /** Formats the amounts the sheet shows; none is set here. */
    @JvmField var formatter: Any? = null

    fun onViewStateChanged(state: PaymentViewState) {
        viewState.value = state
    }

    companion object {
        /**
         * Loads the sheet's methods for [method] (for app.checkout.FunctionReferenceInvoker); the
         * stand-in has none to load, so it asks for a refresh and finishes at once.
         */
        @JvmStatic
        @Suppress("UNUSED_PARAMETER")
        fun loadMethods(viewModel: PaymentViewModel, method: app.payment.ui.PaymentMethodModel?, continuation: kotlin.coroutines.Continuation<Any?>): Any? {
            viewModel.refresh()
            return Unit
        }
    }
}

/** What the payment sheet shows. */
interface PaymentViewState
