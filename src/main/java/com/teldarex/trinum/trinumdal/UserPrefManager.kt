/*
 * Wraps the private "DAL_USER_PREF" preferences file, which holds a per-install device id and the
 * user token.
 */
package com.teldarex.trinum.trinumdal

import android.content.Context
import android.content.SharedPreferences
import java.util.UUID

class UserPrefManager(applicationContext: Context) {
    private val context: Context

    init {
        context = applicationContext
    }

    fun getUserPreferences(): SharedPreferences {
        return context.getSharedPreferences("DAL_USER_PREF", Context.MODE_PRIVATE)
    }

    /**
     * The first call creates a random UUID and stores it, and later calls return the stored one.
     * The id lasts until the app's data is cleared.
     */
    fun getUUID(): String {
        var uuid: String?
        uuid = getUserPreferences().getString("UUID_device", null)
        if (uuid == null) {
            uuid = UUID.randomUUID().toString()
            val editor: SharedPreferences.Editor = getUserPreferences().edit()
            editor.putString("UUID_device", uuid)
            editor.apply()
        }
        return uuid
    }

    /**
     * Setting null removes the stored token, so reading it then gives null.
     */
    var userToken: String?
        get() = getUserPreferences().getString("user_token", null)
        set(token) {
            // apply writes to disk in the background, but the getter sees the new token right
            // away.
            val editor: SharedPreferences.Editor = getUserPreferences().edit()
            editor.putString("user_token", token)
            editor.apply()
        }

    companion object {
        /**
         * Throws until TrinumDal.init has run.
         */
        val instance: UserPrefManager
            get() = TrinumDal.getInstance().userPrefs
    }
}
