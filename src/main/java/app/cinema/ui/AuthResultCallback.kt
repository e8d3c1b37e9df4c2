/*
 * Routes the outcome of a login request back to the owning LoginFragment, and mode picks whether
 * the result is read as an AuthResult or as a TrinumError. A success hides the form's loading
 * state and hands the account to onLoginResult. A failure clears deviceId, then either shows the
 * message as a disclaimer or shows the error. Form steps run only while owner.b is non-null.
 */
package app.cinema.ui

import app.cinema.model.AccountItem as AuthResult
import app.ui.views.ActivityDelegateFragment as BaseFragment
import app.screens.LoginFragment as LoginFormFragment
import com.teldarex.trinum.trinumdal.service.TrinumError

/**
 * Modes 0 and 1 handle one request and modes 2 and else another. The second failure path leaves
 * facebookLoginStarted and tokenRequested unchanged.
 */
class AuthResultCallback(val owner: LoginFragment, val mode: Int) : (Any?) -> Unit  {
    override fun invoke(result: Any?) {
        when (mode) {
            0 -> {
                // The cast throws if this mode receives anything but an AuthResult, so each mode
                // must be paired with the matching result type.
                val user = result as AuthResult
                (owner.b as LoginFormFragment?)?.let { (it as BaseFragment).hideLoading() }
                owner.onLoginResult(user)
            }

            1 -> {
                val error = result as TrinumError
                owner.facebookLoginStarted = false
                owner.deviceId = null

                // A PIN requirement is shown as a disclaimer rather than as an error.
                if (error.errorCode == "auth-pin-required") {
                    (owner.b as LoginFormFragment?)?.let { (it as BaseFragment).hideLoading() }
                    (owner.b as LoginFormFragment?)?.showDisclaimer(error.message)
                } else {
                    // Only errors that are not a PIN requirement reset tokenRequested.
                    owner.tokenRequested = false
                    (owner.b as LoginFormFragment?)?.let { (it as BaseFragment).showActivityError(error) }
                }
            }
            2 -> {
                val user = result as AuthResult
                (owner.b as LoginFormFragment?)?.let { (it as BaseFragment).hideLoading() }
                owner.onLoginResult(user)
            }
            else -> {
                val error = result as TrinumError
                owner.deviceId = null

                if (error.errorCode == "auth-pin-required") {
                    (owner.b as LoginFormFragment?)?.let { (it as BaseFragment).hideLoading() }
                    (owner.b as LoginFormFragment?)?.showDisclaimer(error.message)
                } else {
                    (owner.b as LoginFormFragment?)?.let { (it as BaseFragment).showActivityError(error) }
                }
            }


        }

    }
}
