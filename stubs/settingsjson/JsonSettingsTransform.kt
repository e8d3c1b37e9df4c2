// Stand-in for a part of the crash reporting SDK, under the name the app's code names (a crash reporting
// service is not rebuilt). Only what app.notifications.NotificationParams uses.
package settingsjson

import clock.CurrentTimeProvider
import org.json.JSONObject
import settings.SettingsData
import settings.SettingsTransform

/** Settings read from the JSON: "cache_duration" seconds fresh (an hour when it is missing). */
class JsonSettingsTransform : SettingsTransform {
    override fun buildFromJson(clock: CurrentTimeProvider, json: JSONObject): SettingsData {
        val cacheSeconds = json.optInt("cache_duration", 3600)
        return SettingsData(json.getInt("settings_version"), cacheSeconds, clock.getCurrentTimeMillis() + cacheSeconds * 1000L)
    }
}
