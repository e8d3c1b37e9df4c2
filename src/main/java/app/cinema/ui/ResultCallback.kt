package app.cinema.ui

import app.screens.InputFragment
import com.teldarex.trinum.trinumdal.service.TrinumError

/**
 * The two ends of the profile update sent from the input screen (ClickDispatcher case 28, through
 * MeListener): mode 0 gets the reloaded user and closes the input, mode 1 gets the error and shows
 * it. Both first hide the progress shown before the request.
 */
class ResultCallback(val presenter: PinVerificationPresenter, val mode: Int) : (Any) -> Unit {
    override fun invoke(result: Any) {
        val fragment = presenter.b as InputFragment? ?: return
        fragment.hideLoading()
        if (mode == 0) {
            fragment.closeInput()
        } else {
            fragment.showActivityError(result as TrinumError)
        }
    }
}
