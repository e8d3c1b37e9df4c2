package app.cinema.ui

import app.events.ToggleCallbacks
import com.cytatro.cytatro.views.others.AgeRestrictionCallback

/**
 * A checkout dialog's confirmation, handed on to [presenter]: [kind] 0 confirms the payment, any
 * other kind continues with the selected tickets. Declining does nothing.
 */
class PresenterConfirmation(private val presenter: CheckoutFragment, private val kind: Int) :
    ToggleCallbacks, AgeRestrictionCallback {

    override fun onOpen() = confirm()

    override fun onClose() = Unit

    override fun onAgeConfirmed() = confirm()

    private fun confirm() {
        when (kind) {
            0 -> presenter.requestTokenOrSubmit()
            else -> presenter.postSelectedTickets()
        }
    }
}
