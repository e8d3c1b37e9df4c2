// Stand-in for a Play services client class (minified in the code), under the name the app's code names (not served, and not rebuilt):
// a plain local copy of what app.handlers.MultiHandler uses.
package wallet

import android.os.Bundle
import apiclient.BaseClient

/** The wallet client's connection; its options go with every call. */
class WalletConnection(service: WalletService?, private val options: Bundle) : BaseClient(service) {
    fun getOptionsBundle(): Bundle = options
}
