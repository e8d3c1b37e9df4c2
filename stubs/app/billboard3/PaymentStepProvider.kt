// Stand-in for the 3-D Secure 2 SDK's challenge flow model, under the name the app's code names (the
// payment processor's SDK and its payment service are not rebuilt). It sends the challenge's analytics
// requests; processing a challenge result always fails, since no payment service answers: nothing is
// ever paid.
package app.billboard3

import app.payments.PaymentConfig
import app.payments.network.RequestOptions
import com.stripe.android.networking.PaymentAnalyticsEvent
import launching.LauncherAnalytics
import reporting.AnalyticsRequestFactory

class PaymentStepProvider {
    /** Builds the challenge's analytics requests: an event alone, or with the challenge's code. */
    class ChallengeRequestFactory : AnalyticsRequestFactory() {
        fun createRequest(event: PaymentAnalyticsEvent, code: String): Request =
            createRequest(event, mapOf("code" to code))

        fun createEventRequest(event: PaymentAnalyticsEvent): Request =
            createRequest(event, emptyMap<String, Any?>())
    }

    val analyticsExecutor = LauncherAnalytics()

    val requestFactory = ChallengeRequestFactory()

    /** Whether the result was accepted by the payment service; there is none, so never. */
    @Suppress("UNUSED_PARAMETER")
    fun process(result: PaymentConfig, options: RequestOptions, kind: Int): Any = false
}
