/*
 * Turns a callback call into one customer analytics event. invoke ignores its argument and picks a
 * private sender by kind. Each sender asks the tracker's request factory for a request carrying
 * the fixed product usage tokens, then hands that request to the tracker's executor.
 */
package app.payments.analytics

import com.stripe.android.networking.PaymentAnalyticsEvent

/**
 * A callback that creates a customer [PaymentAnalyticsEvent] request and sends it through the
 * tracker's analytics executor; [kind] selects the event.
 */
class AnalyticsEventSender(
    private val tracker: PaymentAnalyticsTracker,
    private val productUsageTokens: Set<String>,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        // Kinds 0 and 1 both send the detach event and 2 sends the payment-methods event. Every
        // other value, negative ones included, sends the customer-retrieve event.
        when (kind) {
            0 -> sendDetachPaymentMethod()
            1 -> sendDetachPaymentMethod()
            2 -> sendRetrievePaymentMethods()
            else -> sendRetrieveCustomer()
        }
    }

    private fun sendDetachPaymentMethod() {
        // A new request is built on each call, so one instance can be invoked repeatedly with the
        // same tokens.
        val request = tracker.paymentAnalyticsRequestFactory.createRequest(
            PaymentAnalyticsEvent.CustomerDetachPaymentMethod,
            productUsageTokens,
        )
        tracker.analyticsRequestExecutor.executeAsync(request)
    }

    private fun sendRetrievePaymentMethods() {
        val request = tracker.paymentAnalyticsRequestFactory.createRequest(
            PaymentAnalyticsEvent.CustomerRetrievePaymentMethods,
            productUsageTokens,
        )
        tracker.analyticsRequestExecutor.executeAsync(request)
    }

    private fun sendRetrieveCustomer() {
        val request = tracker.paymentAnalyticsRequestFactory.createRequest(
            PaymentAnalyticsEvent.CustomerRetrieve,
            productUsageTokens,
        )
        tracker.analyticsRequestExecutor.executeAsync(request)
    }
}
