/*
 * Event-tracking payload that serializes itself to JSON. toJsonObject writes the event fields at
 * the top level with snake_case keys and nests the AppData fields as a separate app_data object.
 */
package com.teldarex.trinum.trinumdal.input

import org.json.JSONException
import org.json.JSONObject

/**
 *
 * @property eventId String
 * @property eventName String
 * @property eventTime Long
 * @property data Map<String, Any>
 * @property appData AppData
 * @property advertiserTrackingEnabled Boolean
 */
data class EventTrackInputModel(
    val eventId: String,
    val eventName: String,
    val eventTime: Long,
    val data: Map<String, Any>,
    val advertiserTrackingEnabled: Boolean = true,
    val appData: AppData
) {

    @Throws(JSONException::class)
    fun toJsonObject(): JSONObject {
        // apply returns its receiver, so the filled JSONObject itself is the result.
        return JSONObject().apply {
            put("event_id", eventId)
            put("event_name", eventName)
            put("event_time", eventTime)
            // The map becomes a nested object under its own keys; an empty map yields {}.
            put("data", JSONObject(data))
            put("advertiser_tracking_enabled", advertiserTrackingEnabled)

            // Device fields stay grouped under app_data instead of merging into the top level, so
            // key names cannot collide with the event keys.
            val appDataJson = JSONObject().apply {
                put("package_name", appData.packageName)
                put("short_version", appData.shortVersion)
                put("long_version", appData.longVersion)
                put("os_version", appData.osVersion)
                put("device_model", appData.deviceModel)
                put("locale", appData.locale)
                put("timezone_short", appData.timezoneShort)
                put("carrier", appData.carrier)
                put("screen_width", appData.screenWidth)
                put("screen_height", appData.screenHeight)
                put("screen_density", appData.screenDensity)
                put("cpu_cores", appData.cpuCores)
                put("external_storage_size", appData.externalStorageSize)
                put("external_storage_free_space", appData.externalStorageFreeSpace)
                put("device_timezone", appData.deviceTimezone)
            }
            put("app_data", appDataJson)
        }
    }
}
