// Stand-in for a class of the card payment SDK (the owner of its API repository and request options),
// under the name the app's code names (the payment processor's SDK is not rebuilt). Only what
// app.dispatch2.SuspendTask kind 6 uses.
package wallet

import app.payments.network.RequestOptions

/** Holds the repository requests go through and the options they are made with. */
class RequestController(val repository: Any?, private val options: RequestOptions) {
    fun requestOptions(): RequestOptions = options
}
