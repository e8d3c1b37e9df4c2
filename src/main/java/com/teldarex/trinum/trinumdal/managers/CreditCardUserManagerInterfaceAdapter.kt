/*
 * Implements UserManager.UserManagerInterface by running each inherited default, then forwarding
 * the same error, initService or finishService to the CreditCardManager callback while it is still
 * held.
 */
package com.teldarex.trinum.trinumdal.managers

import com.teldarex.trinum.trinumdal.service.TrinumError

class CreditCardUserManagerInterfaceAdapter: UserManager.UserManagerInterface {
    override fun onError(error: TrinumError) {
        super.onError(error)
        CreditCardManager.contract.get()?.onError(error)
    }

    override fun initService() {
        super.initService()
        CreditCardManager.contract.get()?.initService()
    }

    override fun finishService() {
        super.finishService()
        CreditCardManager.contract.get()?.finishService()
    }
}
