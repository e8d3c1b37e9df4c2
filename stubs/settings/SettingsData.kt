// Stand-in for a part of the crash reporting SDK, under the name the app's code names (a crash reporting
// service is not rebuilt). Only what app.notifications.NotificationParams uses.
package settings

import clock.CurrentTimeProvider
import org.json.JSONObject

/** The SDK's settings: their version, how long they stay fresh, and when they expire. */
class SettingsData(@JvmField val settingsVersion: Int, @JvmField val cacheDurationSeconds: Int, @JvmField val expiresAtMillis: Long)

/** Builds settings from the server's JSON. */
interface SettingsTransform {
    fun buildFromJson(clock: CurrentTimeProvider, json: JSONObject): SettingsData
}
