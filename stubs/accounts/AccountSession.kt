// Stand-in for the card payment SDK's saved-account session (its account lookup), under the names the
// app's code names (the payment processor's SDK and its account service are not rebuilt). There is no
// account service here, so every lookup finds nothing.
package accounts

import app.payments.network.RequestOptions

/** The settings a lookup is made with; [key] is the publishable key. */
class AccountSettings(val key: String)

class AccountSession(val repository: Any, val settings: AccountSettings, private val options: RequestOptions) {
    fun requestOptions(): RequestOptions = options
}
