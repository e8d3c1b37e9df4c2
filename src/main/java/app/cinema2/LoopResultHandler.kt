/*
 * Sends a presenter result to the registration screen. Both branches cancel the owner's pending
 * retry before they touch owner.b. A result whose type does not match the mode, such as a
 * TrinumError arriving in mode 0, throws ClassCastException at the cast.
 */
package app.cinema2

import app.cinema.model.AccountItem
import app.loop.LoopRegistrationFragment
import com.teldarex.trinum.trinumdal.service.TrinumError

/**
 * Handles the result of a presenter request: mode 0 is the success path,
 * any other mode the error path.
 */
class LoopResultHandler(
    private val owner: LoopRegistrationPresenter,
    private val mode: Int
) : (Any) -> Unit {

    /**
     * Mode 0 opens the next screen and any other mode shows the error's message. Loading is hidden
     * in both cases.
     */
    override fun invoke(result: Any) {
        when (mode) {
            0 -> {
                val accountItem = result as AccountItem
                owner.cancelPendingRetry()
                val fragment = owner.b as LoopRegistrationFragment?
                fragment?.hideLoading()
                fragment?.openNextScreen()
            }

            else -> {
                val error = result as TrinumError
                owner.cancelPendingRetry()
                val fragment = owner.b as LoopRegistrationFragment?
                fragment?.hideLoading()
                fragment?.showError(error.message)
            }
        }
    }
}
