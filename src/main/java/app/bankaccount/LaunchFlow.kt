// Stand-in for a class of the card payment SDK, under the name the app's code names (the payment
// processor's SDK is not rebuilt). It holds only the members app.dispatch2.ActionDispatcher uses and
// does no payment work.
package app.bankaccount

import android.os.Bundle

/** Opens the bank account connections flow for this account session. */
class LaunchFlow(
    @JvmField val secret: String,
    @JvmField val apiKey: String,
    @JvmField val accountId: String?,
    @JvmField val extras: Bundle?,
)
