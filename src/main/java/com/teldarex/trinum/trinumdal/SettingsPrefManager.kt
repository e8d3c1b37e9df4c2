/*
 * Stores the settings and splash data as JSON strings in one private SharedPreferences file and
 * parses them back into models when read. Each getter returns null if nothing is stored. Each
 * setter overwrites the old value with apply, which writes to disk in the background.
 */
package com.teldarex.trinum.trinumdal

import android.content.Context
import android.content.SharedPreferences
import com.teldarex.trinum.trinumdal.models.SettingsModel
import com.teldarex.trinum.trinumdal.models.SplashModel
import org.json.JSONException
import org.json.JSONObject

class SettingsPrefManager(applicationContext: Context) {

    private val SETTINGS_TABLE_NAME = "settingsSharedPrefsTable"
    private val KEY_STRING_JSON_SETTINGS = "settingsKeyValue"

    private val KEY_STRING_JSON_SPLASH = "splashKeyValue"

    private val preferences: SharedPreferences = applicationContext.getSharedPreferences(SETTINGS_TABLE_NAME, Context.MODE_PRIVATE)

    fun getSettings(): SettingsModel? {
        val settingsJsonString = preferences.getString(KEY_STRING_JSON_SETTINGS, null)
        // A malformed stored string makes the JSONObject constructor throw JSONException.
        return if (settingsJsonString != null) SettingsModel.parse(JSONObject(settingsJsonString)) else null
    }

    fun setSettings(json: JSONObject) {
        preferences.edit().putString(KEY_STRING_JSON_SETTINGS, json.toString()).apply()
    }

    /**
     * Tells Java callers they must handle a JSONException from a malformed stored string.
     */
    @Throws(JSONException::class)
    fun getSplash(): SplashModel? {
        val settingsJsonString = preferences.getString(KEY_STRING_JSON_SPLASH, null)
        return if (settingsJsonString != null) SplashModel.parse(JSONObject(settingsJsonString)) else null
    }

    fun setSplash(json: JSONObject) {
        preferences.edit().putString(KEY_STRING_JSON_SPLASH, json.toString()).apply()
    }

    companion object {
        /**
         * Goes through TrinumDal, so it throws until TrinumDal.init has run.
         */
        val instance: SettingsPrefManager
            get() = TrinumDal.getInstance().settingsPrefManager
    }

}
