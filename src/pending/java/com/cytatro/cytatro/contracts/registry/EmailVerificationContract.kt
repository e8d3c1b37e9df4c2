/*
 * For email verification, the view shows the verification result, the sent confirmation and
 * messages, sets the address, and lets the presenter enable or disable resending.
 */
package com.cytatro.cytatro.contracts.registry

import c9.RegistryScreenState
import com.cytatro.cytatro.contracts.base.BaseContract
import m8.EmailVerificationResult

interface EmailVerificationContract {

    interface View : BaseContract.View {
        fun showEmailStatus(verification: EmailVerificationResult)
        fun showVerificationSent()
        fun showEmailMessage(message: String)
        /**
         * Declared on the view, so the resend action starts from the view side.
         */
        fun resendEmail()
        /**
         * Nullable, so callers must handle a missing registry state.
         */
        fun getState() : RegistryScreenState?
        fun setEmailAddress(email: String)
        fun setResendEnabled(isEnabled: Boolean)
    }

    interface Presenter : BaseContract.Presenter<View>

}
