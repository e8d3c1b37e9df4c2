package app.cinema.ui

import com.teldarex.trinum.trinumdal.responses.PostWalletCardStripePaymentStatusResponse
import com.teldarex.trinum.trinumdal.service.TrinumError
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/** Resumes [continuation] with the outcome of a wallet card Stripe payment status request: mode 0
 * receives the status response, any other mode the error. */
class StripeStatusContinuation(
    val continuation: Continuation<Any?>,
    val mode: Int,
) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) = when (mode) {
        0 -> {
            // Mode 0 expects only the status response. Any other type throws ClassCastException.
            val response = p1 as PostWalletCardStripePaymentStatusResponse
            continuation.resume(
                if (response.ready) {
                    TextFlag(response.message, response.success)
                } else {
                    NoOpListener.INSTANCE
                },
            )
        }
        else -> continuation.resume(PaymentErrorResult(p1 as TrinumError))
    }
}
