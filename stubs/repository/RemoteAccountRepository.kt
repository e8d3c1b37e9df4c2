// Stand-in for the card payment SDK's saved-account repository, under the name the app's code names
// (the payment processor's SDK and its account service are not rebuilt). There is no account service
// here, so every lookup finds nothing.
package repository

import app.payments.network.RequestOptions

/** Looks up saved accounts by email; without an account service, none is ever found. */
class RemoteAccountRepository {
    @Suppress("UNUSED_PARAMETER")
    suspend fun lookup(
        email: String,
        sessionId: String?,
        key: String,
        source: String,
        startSession: Boolean,
        options: RequestOptions,
        customerId: String?,
    ): Any? = null
}
