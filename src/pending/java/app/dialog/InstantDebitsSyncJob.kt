/*
 * Suspending job run for a ViewRefCoordinator in one of two modes chosen by kind. Kind 0 builds an
 * AuthState from the session response, stores it in stateFlow and emits OpenAuthFlowWithUrl. The
 * other mode reads the return url's query parameters into InstantDebitsData and emits
 * FinishWithResult. In both modes a thrown failure is caught and passed to logError, and then
 * nothing is emitted.
 */
package app.dialog

import android.net.Uri
import android.util.Base64
import app.auth.HostedAuthUrls
import app.debits.CompletedAuthResult
import app.debits.InstantDebitsData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

/**
 * Kind 0 synchronizes the auth session and opens the hosted auth flow;
 * any other kind parses an instant debits result from a return url.
 */
class InstantDebitsSyncJob private constructor(
    val kind: Int,
    val url: String,
    val coordinator: ViewRefCoordinator,
) : suspend (CoroutineScope) -> Unit {

    /**
     * Argument order alone picks the mode: url first gives kind 1, the result parser, and
     * coordinator first gives kind 0.
     */
    constructor(url: String, coordinator: ViewRefCoordinator) : this(1, url, coordinator)

    constructor(coordinator: ViewRefCoordinator, url: String) : this(0, url, coordinator)

    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            0 -> {
                runCatching {
                    val response = coordinator.api.z(coordinator.auth.configuration(), url).getOrThrow()
                    val hostedAuthUrl = HostedAuthUrls.build(coordinator.auth, response.session.authUrl)
                    val session = response.session
                    val authState = AuthState(
                        successUrl = requireNotNull(session.successUrl),
                        cancelUrl = requireNotNull(session.cancelUrl),
                        hostedAuthUrl = requireNotNull(hostedAuthUrl),
                    )
                    // A null among the three urls throws before this point and leaves the state
                    // unchanged. State is set before the action is emitted, so a collector
                    // reacting to OpenAuthFlowWithUrl can already read the matching success and
                    // cancel urls.
                    coordinator.stateFlow.update { authState }
                    coordinator.flow.emit(OpenAuthFlowWithUrl(authState.hostedAuthUrl))
                }.onFailure { throwable ->
                    coordinator.logError(
                        "Failed to synchronize session",
                        throwable
                    )
                }
            }
            else -> {
                val uri = Uri.parse(url)
                runCatching {
                    val paymentMethod = requireNotNull(uri.getQueryParameter("payment_method"))
                    // Flag 0 is Base64.DEFAULT, and malformed input throws into onFailure just
                    // like a missing payment_method does. last4 and bank_name may be null.
                    // incentive_eligible is true only for the text true in any letter case, and
                    // false when absent.
                    val decoded = Base64.decode(paymentMethod, 0)
                    InstantDebitsData(
                        String(decoded, Charsets.UTF_8),
                        uri.getQueryParameter("last4"),
                        uri.getQueryParameter("bank_name"),
                        java.lang.Boolean.parseBoolean(uri.getQueryParameter("incentive_eligible")),
                    )
                }.onSuccess { data ->
                    coordinator.flow.emit(FinishWithResult(CompletedAuthResult(data, null, null)))
                }.onFailure { throwable ->
                    coordinator.logError(
                        "Failed to parse instant debits result from url: " + url,
                        throwable
                    )
                }
            }
        }
    }
}
