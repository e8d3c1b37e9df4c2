package app.presenters

import app.cinema.ui.ProfilePresenter
import com.teldarex.trinum.trinumdal.managers.UserManager

/**
 * An action a presenter hands to a dialog; kind picks it. Kind 2 is the drawer's confirmed logout:
 * the stored user and token are cleared and the drawer's profile rows redrawn.
 */
class PresenterAction(val presenter: ProfilePresenter, val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            2 -> {
                UserManager.instance.clearUserData()
                presenter.refreshProfile()
            }
            else -> throw IllegalArgumentException("PresenterAction kind $kind")
        }
    }
}
