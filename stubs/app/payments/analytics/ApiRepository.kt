// Stand-in for a piece of the card payment SDK (its card-number metadata lookup), under the name the
// app's code names (the payment processor's SDK is not rebuilt). It holds only what
// app.screens.SwitchedInvoker0 kind 3 uses and fetches nothing.
package app.payments.analytics

import android.content.Context

/** The client of the payment API, with what it is made of. */
class ApiRepository(
    val context: Context,
    val publishableKeyProvider: () -> Any?,
    val requestExecutor: Any?,
    val logger: Any?,
    val workContext: Any?,
    val productUsageTokens: Any?,
    val paymentAnalyticsRequestFactory: Any?,
    val fraudDetectionDataRepository: Any?,
    val defaults: Int,
)
