// Stand-in for the card payment SDK's payment-sheet analytics event, under the name the app's code
// names (the payment processor's SDK is not rebuilt). It holds only the member
// app.SuspendActionLambda reads.
package app

import analytics.EventParams

/** A payment-sheet event with the parameters reported beside its name. */
abstract class SheetAnalyticsEvent : EventParams {
    abstract val extraParams: Map<String, Any?>
}
