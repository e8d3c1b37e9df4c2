// Stand-in for a class of the card payment SDK, under the name the app's code names (the payment
// processor's SDK is not rebuilt). Only what app.notifications.NotificationParams uses.
package api

import elements.PaymentElementState

/** Makes the SDK's API requests; there is no payment service on this machine, so each one fails. */
class ApiRepository {
    suspend fun request(endpoint: String, params: PaymentElementState, extras: List<Any?>): Result<Any?> =
        Result.failure(IllegalStateException("No payment service to send $endpoint to"))

    /** Retrieves the intent [clientSecret] names (app.dispatch2.SuspendTask kind 6); it fails like every request. */
    @Suppress("UNUSED_PARAMETER")
    suspend fun retrieve(clientSecret: String, options: app.payments.network.RequestOptions): Result<Any?> =
        Result.failure(IllegalStateException("No payment service to retrieve $clientSecret from"))
}
