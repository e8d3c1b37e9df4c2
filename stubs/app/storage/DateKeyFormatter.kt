// Stand-in for the embedded analytics SDK's per-day record store, under the name the minified code
// imports (app.storage.DateKeyFormatter); the SDK is not rebuilt. Only the members the code calls:
// the day key of a time, and the preferences key the count of kept days is stored under.
package app.storage

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.longPreferencesKey
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class DateKeyFormatter {
    /** The UTC day of [millis] as yyyy-MM-dd, the key each day's records are kept under. */
    fun formatDate(millis: Long): String =
        SimpleDateFormat("yyyy-MM-dd", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }.format(Date(millis))

    companion object {
        @JvmField
        val countKey: Preferences.Key<Long> = longPreferencesKey("count")
    }
}
