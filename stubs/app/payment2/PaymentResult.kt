// Stand-ins for the card payment SDK's payment results and the handler that turns them into
// confirmations, under the names the app's code names (the payment processor's SDK is not rebuilt).
// They hold only the members app.dispatch2.FunctionReferenceAdapter kind 10 uses; no payment is made.
package app.payment2

import androidx.lifecycle.SavedStateHandle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow

/** How a payment step ended. */
interface PaymentResult

/** The payment waits for the user to confirm it; [args] and [option] are what it waits with. */
class AwaitingConfirmationPayment(@JvmField val option: Any?, @JvmField val args: Any?) : PaymentResult

/** The payment goes on outside the app with [intent]. */
class RedirectPayment(
    @JvmField val intent: Any?,
    @JvmField val confirmationOption: Any?,
    @JvmField val isDeferred: Boolean,
    @JvmField val isCompleted: Boolean,
) : PaymentResult

/** The payment failed with [error]; [errorMessage] is shown, [errorType] names the kind of failure. */
class FailedPayment(
    @JvmField val error: Throwable,
    @JvmField val errorMessage: String?,
    @JvmField val errorType: Any?,
) : PaymentResult

/** The payment of [intent] is done. */
class CompletedPayment(@JvmField val intent: Any?) : PaymentResult

/** Keeps the confirmation that each payment result maps to. */
class ConfirmationHandler(
    @JvmField val savedStateHandle: SavedStateHandle,
    @JvmField val coroutineScope: CoroutineScope,
) {
    /** The last confirmation handed on, null before the first. */
    @JvmField val confirmation = MutableStateFlow<Any?>(null)

    fun onConfirmation(result: Any) {
        confirmation.value = result
    }

    /** True while a started confirmation has not ended. */
    @JvmField var confirming = false

    /** Starts confirming with [args]; there is no payment service, so it ends failed, unpaid. */
    fun start(args: Any) {
        confirming = true
        onConfirmation(FailedPayment(IllegalStateException("No payment service for $args"), null, null))
        confirming = false
    }
}
