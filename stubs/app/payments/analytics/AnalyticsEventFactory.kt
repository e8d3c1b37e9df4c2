// Stand-in for a piece of the card payment SDK (its card-number metadata lookup), under the name the
// app's code names (the payment processor's SDK is not rebuilt). It holds only what
// app.screens.SwitchedInvoker0 kind 3 uses and fetches nothing.
package app.payments.analytics

import android.content.Context

/** Builds the SDK's analytics events for the key and usage tokens. */
class AnalyticsEventFactory(val context: Context, val publishableKey: String, val usageTokens: Set<String>)
