package app.cinema.ui

import app.user.PreferencesStore
import com.google.firebase.messaging.FirebaseMessaging

object SettingsPresenter {
    /**
     * Keeps the current push token under FIREBASE_MESSAGING_TOKEN, where sign-in reads it. Nothing
     * is stored while Firebase has no token or preferences are unset.
     */
    @JvmStatic
    fun updateFcmToken() {
        val token = FirebaseMessaging.getInstance().token ?: return
        PreferencesStore.preferences?.edit()?.run {
            putString("FIREBASE_MESSAGING_TOKEN", token)
            apply()
        }
    }
}
