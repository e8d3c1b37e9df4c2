package app.popup

import app.cinema.model.PopupTrigger

/**
 * The host of the loyalty popup (IePopupDialogFragment): told when the popup closes and when one
 * of its links is followed.
 */
interface FilterListener {
    fun notifyCurrentFragment(popup: PopupTrigger, arePopupsOpen: Boolean)

    fun openDeeplink(popup: PopupTrigger, deeplink: String, arePopupsOpen: Boolean)
}
