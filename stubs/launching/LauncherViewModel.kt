// Stand-in for the card payment SDK's payment launcher view model, under the names the app's code
// names (the payment processor's SDK and its payment service are not rebuilt). There is no payment
// service here: confirming or retrieving an intent fails, and no authentication succeeds, so nothing
// is ever paid.
package launching

import androidx.lifecycle.SavedStateHandle
import com.stripe.android.networking.PaymentAnalyticsEvent
import hosts.AuthHost
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import models.ConfirmParams
import models.IntentModel
import models.PaymentIntentModel
import outcome.FlowResult
import reporting.AnalyticsRequestExecutor
import reporting.AnalyticsRequestFactory
import usage.UsageTag
import app.payments.network.RequestOptions

/** The return URL a payment comes back to when its parameters give none. */
class ReturnUrl(private val url: String?) {
    fun value(): String? = url
}

/** Sends the launcher's analytics requests. */
class LauncherAnalytics : AnalyticsRequestExecutor() {
    fun execute(request: AnalyticsRequestFactory.Request) = executeAsync(request)
}

/** Builds the launcher's analytics requests. */
class LauncherRequestFactory : AnalyticsRequestFactory() {
    fun create(event: PaymentAnalyticsEvent, params: Map<String, *>): Request = createRequest(event, params)

    fun createRequest(event: PaymentAnalyticsEvent): Request = createRequest(event, emptyMap<String, Any?>())
}

/** Authenticates an intent; without a payment service the flow ends unpaid. */
class Authenticator {
    suspend fun authenticate(host: AuthHost, intent: IntentModel, @Suppress("UNUSED_PARAMETER") options: RequestOptions) {
        host.onResult(FlowResult((intent as? PaymentIntentModel)?.clientSecret, 2))
    }
}

class AuthenticatorRegistry {
    fun getAuthenticator(@Suppress("UNUSED_PARAMETER") intent: IntentModel): Authenticator = Authenticator()
}

/** Fetches intents from the payment service, which is not available here. */
class IntentRepository {
    suspend fun retrieveIntent(
        @Suppress("UNUSED_PARAMETER") clientSecret: String,
        @Suppress("UNUSED_PARAMETER") options: RequestOptions,
        @Suppress("UNUSED_PARAMETER") expand: List<String>,
    ): Result<IntentModel> = Result.failure(IllegalStateException("No payment service"))
}

class LauncherViewModel(
    val savedStateHandle: SavedStateHandle,
    val defaultReturnUrl: ReturnUrl,
    val requestOptions: java.util.function.Supplier<RequestOptions>,
    val keepsReturnUrl: Boolean = false,
) : androidx.lifecycle.ViewModel() {
    val workContext: CoroutineContext = Dispatchers.IO
    val analyticsExecutor = LauncherAnalytics()
    val requestFactory = LauncherRequestFactory()
    val usageTags = LinkedHashSet<UsageTag>()
    val authenticators = AuthenticatorRegistry()
    val intentRepository = IntentRepository()

    /** The last flow result, handed to the screen that started the payment. */
    val result = MutableStateFlow<FlowResult?>(null)

    suspend fun confirm(
        @Suppress("UNUSED_PARAMETER") params: ConfirmParams,
        @Suppress("UNUSED_PARAMETER") returnUrl: String?,
    ): Result<IntentModel> = Result.failure(IllegalStateException("No payment service"))
}

/**
 * Ends a launch that failed: kind 0 after a confirmation, kind 1 after a next action. The failure is
 * handed on as a failed flow.
 */
class FailureTask(
    private val launcher: LauncherViewModel,
    @Suppress("UNUSED_PARAMETER") error: Throwable,
    @Suppress("UNUSED_PARAMETER") params: Map<String, *>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        launcher.result.value = FlowResult(null, 2)
        return Unit
    }
}
