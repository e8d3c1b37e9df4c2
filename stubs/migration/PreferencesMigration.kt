// Stand-in for a data store library's shared-preferences migration, under the name the app's code imports
// (the library is not served in this form): moves [keys] (all keys when null) out of a shared preferences
// file into the data it is given, and clears them from the file afterwards.
package migration

import android.content.SharedPreferences

class PreferencesMigration(
    @JvmField val preferences: Lazy<SharedPreferences>,
    @JvmField val keys: Set<String>?,
    private val shouldRun: suspend (Any?) -> Boolean,
    @JvmField val migrate: Migrate,
) {
    /** The migration step: the data after [view]'s preferences are moved into [current]. */
    fun interface Migrate {
        suspend fun run(view: PreferencesView, current: Any?): Any?
    }

    /** Whether [current] wants migrating and the file still holds any of the keys. */
    suspend fun shouldMigrate(current: Any?): Boolean {
        if (!shouldRun(current)) return false
        val prefs = preferences.value
        return keys?.any { prefs.contains(it) } ?: prefs.all.isNotEmpty()
    }

    /** Removes the migrated keys from the file. */
    fun cleanUp() {
        val editor = preferences.value.edit()
        if (keys == null) editor.clear() else keys.forEach { editor.remove(it) }
        editor.commit()
    }
}
