// Stand-in for a part of the crash reporting SDK, under the name the app's code names (a crash reporting
// service is not rebuilt). Only what app.notifications.NotificationParams uses.
package settingsfallback

import clock.CurrentTimeProvider
import org.json.JSONObject
import settings.SettingsData
import settings.SettingsTransform

/** Settings for a version it can't read: the defaults, fresh for an hour. */
class DefaultSettingsTransform : SettingsTransform {
    override fun buildFromJson(clock: CurrentTimeProvider, json: JSONObject): SettingsData {
        val cacheSeconds = 3600
        return SettingsData(json.optInt("settings_version", 0), cacheSeconds, clock.getCurrentTimeMillis() + cacheSeconds * 1000L)
    }
}
