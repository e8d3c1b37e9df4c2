/*
 * Runs one of two suspend branches, chosen by which constructor built the object. Branch 0 calls
 * the payment gateway on a context taken from the session, wraps the gateway's result with the
 * billing id and token into an authorization request, and returns what the repository's tracker
 * gives back. Branch 1 waits a fixed delay, builds a 3DS config from the challenge input, and
 * returns a presenter for a challenge request. All fields are set once at construction, and
 * `invoke` only reads them.
 */
package app.billboard3

import android.os.Parcelable
import app.payments.ChallengeParams
import app.payments.ChallengeRequest
import app.payments.PaymentGateway
import app.payments.PaymentGatewayCall
import app.payments.PaymentResult
import app.payments.ThreeDsConfig
import app.payments2.AuthorizationRequest
import app.payments2.BillingDetailsState
import app.payments2.ChallengeInput
import app.camera2.ValidationResult
import app.history.HistoryEntry
import app.elements.PaymentElementState
import com.belrorix.camerakit.internal.rx
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import java.security.KeyPair
import java.security.PublicKey
import kotlin.coroutines.CoroutineContext

class ChallengeFlowCoroutine : suspend (CoroutineScope) -> Any {
    private val flowBundle: ValidationResult
    private val flowPayload: Parcelable
    private val flowToken: Int
    private val flowRepo: PaymentIntentRepository
    private val flowAnalytics: Any
    // 0: authorize through the gateway, 1: build the challenge request
    private val caseIndex: Int

    constructor(flowBundle: ValidationResult, flowPayload: BillingDetailsState, flowToken: Int, flowRepo: PaymentIntentRepository, flowAnalytics: PaymentElementState) {
        caseIndex = 0
        this.flowBundle = flowBundle
        this.flowPayload = flowPayload
        this.flowToken = flowToken
        this.flowRepo = flowRepo
        this.flowAnalytics = flowAnalytics
    }

    /**
     * The first two arguments swap places here: the ChallengeInput goes into flowPayload and the
     * ValidationResult into flowBundle. This lets `invoke` read flowBundle as the ValidationResult
     * in both branches.
     */
    constructor(flowBundle: ChallengeInput, flowPayload: ValidationResult, flowToken: Int, flowRepo: PaymentIntentRepository, flowAnalytics: String) {
        caseIndex = 1
        this.flowPayload = flowBundle
        this.flowBundle = flowPayload
        this.flowToken = flowToken
        this.flowRepo = flowRepo
        this.flowAnalytics = flowAnalytics
    }

    /**
     * Any caseIndex other than 0 takes the challenge branch. Each cast below assumes the matching
     * constructor was used; otherwise it throws ClassCastException.
     */
    override suspend fun invoke(scope: CoroutineScope): Any {
        if (caseIndex == 0) {
            val flowConfig = flowBundle.session as rx
            val sessionToken = flowBundle.merchantId as String
            val sessionPublic = flowBundle.publicKey as PublicKey
            val sessionDetails = flowBundle.transactionId as String
            val sessionGateway = flowBundle.gateway as PaymentGateway
            val sessionKeys = (flowBundle.keyPair as KeyPair).public
            // The gateway call runs under the session's `i` context, and its result is cast to
            // PaymentResult.
            val gatewayFuture = withContext(flowConfig.i as CoroutineContext, PaymentGatewayCall(sessionGateway, flowConfig, sessionKeys, sessionDetails, sessionToken, sessionPublic, null)) as PaymentResult
            val elementState = flowPayload as BillingDetailsState
            val result = AuthorizationRequest(elementState.id, gatewayFuture.challengeId, gatewayFuture.transactionId, gatewayFuture.acsUrl.value, gatewayFuture.payload, gatewayFuture.version, gatewayFuture.status, flowToken, null)
            val tracker = flowRepo.analytics
            val bankState = flowAnalytics as PaymentElementState
            return tracker.track(result, bankState)
        }

        // A cancellation during this delay ends the branch before any request is built.
        delay(HistoryEntry.delayMillis)
        val threeDsToken = flowPayload as ChallengeInput
        val tokenResult = ThreeDsConfig(threeDsToken.id, threeDsToken.code, null, threeDsToken.reference, null)
        // A missing merchant token becomes an empty string rather than null.
        val tokenKey = flowRepo.config.merchant.token() ?: ""
        val elementState = flowRepo.elementState
        // flowToken is raised to at least 5: 3 becomes 5, and 8 stays 8. flowAnalytics holds the
        // String from the second constructor.
        return BillboardPresenter(ChallengeRequest("3DS_LOA_SDK_STIN_020200_00960", flowBundle.keyPair as KeyPair, tokenResult, if (flowToken < 5) 5 else flowToken, ChallengeParams(tokenKey, flowAnalytics as String, elementState.primary, elementState.secondary)))
    }
}
