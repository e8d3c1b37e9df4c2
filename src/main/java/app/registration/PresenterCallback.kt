/*
 * Routes one result object to RegisterPresenter according to type, which is fixed when the
 * callback is built. Types 0 and 2 read the object as an AccountItem and complete registration.
 * Type 1 and every other value read it as a TrinumError. Types 2 and 3 come from
 * checkRegisterPaymentStatus and also cancel the pending task and hide loading first.
 */
package app.registration

import app.cinema.model.AccountItem
import app.register.UserRegistrationFragment
import com.teldarex.trinum.trinumdal.service.TrinumError

class PresenterCallback(
    private val presenter: RegisterPresenter,
    private val type: Int,
) : (Any) -> Unit {

    override fun invoke(obj: Any) {
        when (type) {
            0 -> presenter.completeRegistration(obj as AccountItem)
            1 -> {
                val error = obj as TrinumError
                // The "needs-confirmation" code shows only the message text; any other code passes
                // the whole error to showActivityError.
                val showError = error.errorCode == "needs-confirmation"
                if (showError) {
                    (presenter.b as UserRegistrationFragment?)?.showError(error.message)
                } else {
                    (presenter.b as UserRegistrationFragment?)?.showActivityError(error)
                }
            }
            2 -> {
                val user = obj as AccountItem
                presenter.cancelPendingTask()
                (presenter.b as UserRegistrationFragment?)?.hideLoading()
                presenter.completeRegistration(user)
            }
            else -> {
                val error = obj as TrinumError
                presenter.cancelPendingTask()
                (presenter.b as UserRegistrationFragment?)?.hideLoading()
                val showError = error.errorCode == "needs-confirmation"
                if (showError) {
                    (presenter.b as UserRegistrationFragment?)?.showError(error.message)
                } else {
                    (presenter.b as UserRegistrationFragment?)?.showActivityError(error)
                }
            }
        }
    }
}
