package app.cinema.ui

import app.events.ToggleCallbacks
import app.user.PreferencesStore

/**
 * Answers the home's "change your cinema?" dialog. Yes (the main button) makes the cinema last
 * looked at the selected one and reloads the home for it; no keeps the selected cinema and stops
 * asking for that one.
 */
class CinemaChangeListener(val presenter: CinemaHomeFragment, val kind: Int) : ToggleCallbacks {
    override fun onOpen() {
        val preferences = PreferencesStore.preferences
        val lastCinemaId = preferences?.getString("PREF_ID_LAST_CINEMA", "") ?: ""
        PreferencesStore.setCinemaId(lastCinemaId)
        PreferencesStore.setCinemaName(preferences?.getString("PREF_NAME_LAST_CINEMA", "") ?: "")
        presenter.viewModel.cinemaId.value = lastCinemaId
    }

    override fun onClose() {
        PreferencesStore.setLastCinemaId(PreferencesStore.preferences?.getString("PREF_CINEMA_ID", "") ?: "")
    }
}
