// Stand-in for a piece of the card payment SDK (its card-number metadata lookup), under the name the
// app's code names (the payment processor's SDK is not rebuilt). It holds only what
// app.screens.SwitchedInvoker0 kind 3 uses and fetches nothing.
package app.cards

import android.content.Context
import com.stripe.android.networking.PaymentAnalyticsEvent

/** What the card metadata lookup is built from; the events it reports are kept in [reported]. */
class LinkAccountInput(val appContext: Context, val requestExecutor: Any?, val usageTokens: Set<String>) {
    val reported = ArrayList<Pair<PaymentAnalyticsEvent, String>>()

    fun reportEvent(event: PaymentAnalyticsEvent, publishableKey: String) {
        reported.add(event to publishableKey)
    }
}
