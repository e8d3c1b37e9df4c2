/*
 * Pairs a presenter with a login view that reads credentials and toggles the form, progress, error
 * and success states.
 */
package com.cytatro.cytatro.contracts

import com.cytatro.cytatro.contracts.base.BaseContract
import com.cytatro.cytatro.navigation.Destination

import com.teldarex.trinum.trinumdal.input.LoginInputModel as LoginRequest

interface LoginContract {

    interface Presenter: BaseContract.Presenter<View>

    interface View : BaseContract.View {
        fun setEmail(email: String)
        /**
         * email and password may be null, while loginRequest, the aliased LoginInputModel, and
         * destination are non-null.
         */
        val email: String?
        val password: String?
        fun clearPassword()
        fun showLoginError()
        fun showPasswordError()
        fun hideLoginForm()
        fun showForgotPassword()
        fun showLoginSuccess()
        fun showLoginForm()
        fun showLoginProgress()
        fun hideLoginProgress()

        val loginRequest: LoginRequest
        val destination: Destination
    }
}
