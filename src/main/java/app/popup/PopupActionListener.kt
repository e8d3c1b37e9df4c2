package app.popup

import app.cinema.model.PopupTrigger

/**
 * The screen behind the loyalty popup, which the host hands the popup's result on to.
 */
interface PopupActionListener {
    fun onPopupDismissed(trigger: PopupTrigger, dismissed: Boolean)

    fun onPopupAction(trigger: PopupTrigger, deeplink: String, dismissed: Boolean)
}
