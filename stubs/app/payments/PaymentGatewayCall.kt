// Stand-in for a class of the card payment SDK's 3-D Secure 2 module, under the name the app's code names (the
// payment processor's SDK is not rebuilt; no 3-D Secure server is reached, so nothing counts as paid).
// It holds only the members app.billboard3.ChallengeFlowCoroutine uses.
package app.payments

import java.security.PublicKey
import kotlinx.coroutines.CoroutineScope

/**
 * Starts a 3-D Secure authentication at the gateway. No 3-D Secure server can be reached from this
 * stand-in, so the call always fails.
 */
class PaymentGatewayCall(
    @JvmField val gateway: PaymentGateway,
    @JvmField val config: Any?,
    @JvmField val sdkPublicKey: PublicKey,
    @JvmField val transactionId: String,
    @JvmField val merchantId: String,
    @JvmField val directoryServerKey: PublicKey,
    completion: kotlin.coroutines.Continuation<*>?
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? =
        throw IllegalStateException("The 3-D Secure server is not available")
}
