package app.cinema.ui

import app.cinema.auth.AuthResult
import app.ui.views.BaseFragment
import app.cinema.fragments.LoginFormFragment
import com.teldarex.trinum.trinumdal.service.TrinumError

/**
 * Modes 0 and 1 handle one request and modes 2 and else another. The second failure path leaves
 * isSubmitting and isLoginInProgress unchanged.
 */
class AuthResultCallback(val owner: LoginFragment, val mode: Int) : (Any?) -> Unit  {
    override fun invoke(result: Any?) {
        when (mode) {
            0 -> {
                val user = result as AuthResult
                (owner.b as LoginFormFragment?)?.let { (it as BaseFragment).hideLoading() }
                owner.onLoginSuccess(user)
            }

            1 -> {
                val error = result as TrinumError
                owner.isSubmitting = false
                // Cleared before branching, so both error outcomes drop the pending request.
                owner.pendingRequest = null

                // A PIN-required error keeps isLoginInProgress set and prompts for the PIN. Only
                // other errors clear it.
                if (error.errorCode == "auth-pin-required") {
                    (owner.b as LoginFormFragment?)?.let { (it as BaseFragment).hideLoading() }
                    (owner.b as LoginFormFragment?)?.showPinRequired(error.message)
                } else {
                    owner.isLoginInProgress = false
                    (owner.b as LoginFormFragment?)?.let { (it as BaseFragment).handleError(error) }
                }
            }
            2 -> {
                val user = result as AuthResult
                (owner.b as LoginFormFragment?)?.let { (it as BaseFragment).hideLoading() }
                owner.onLoginSuccess(user)
            }
            else -> {
                val error = result as TrinumError
                owner.pendingRequest = null

                if (error.errorCode == "auth-pin-required") {
                    (owner.b as LoginFormFragment?)?.let { (it as BaseFragment).hideLoading() }
                    (owner.b as LoginFormFragment?)?.showPinRequired(error.message)
                } else {
                    (owner.b as LoginFormFragment?)?.let { (it as BaseFragment).handleError(error) }
                }
            }


        }

    }
}
