// Stand-in for the PayPal service's stored-account lookup (a billing service, not rebuilt), under the
// name the checkout code imports. It keeps no account of its own: one is found only once a test's own
// call has stored it (as a PayPal account kept on the device would be).
package services

import android.content.Context

class ServiceFactory private constructor() {

    /** A PayPal account kept by the service for one-click payments. */
    class PaypalAccount(val accountId: String)

    /** The stored account; set only by a test's own call. */
    @JvmField
    var account: PaypalAccount? = null

    fun findPaypalAccount(context: Context): PaypalAccount? = account

    companion object {
        private val shared = ServiceFactory()

        @JvmStatic
        fun instance(): ServiceFactory = shared
    }
}
