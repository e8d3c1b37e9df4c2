// Stand-in for the PayPal service's stored-account lookup (a billing service, not rebuilt), under the
// name the checkout code imports. No PayPal account is ever stored on this machine, so none is found.
package services

import android.content.Context

class ServiceFactory private constructor() {

    /** A PayPal account kept by the service for one-click payments. */
    class PaypalAccount(val accountId: String)

    /** Always null: the stand-in keeps no PayPal account. */
    fun findPaypalAccount(context: Context): PaypalAccount? = null

    companion object {
        private val shared = ServiceFactory()

        @JvmStatic
        fun instance(): ServiceFactory = shared
    }
}
