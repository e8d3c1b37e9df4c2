// Stand-in for the card payment SDK's payment-sheet event dispatcher, under the name the app's code
// names (the payment processor's SDK is not rebuilt). It holds only the members
// app.SuspendActionLambda reads.
package tracking

import reporting.AnalyticsRequestExecutor
import reporting.AnalyticsRequestFactory

/** Sends payment-sheet events through its executor, building each request with its factory. */
class EventDispatcher(
    @JvmField val sender: AnalyticsRequestExecutor,
    @JvmField val requestBuilder: AnalyticsRequestFactory,
)
