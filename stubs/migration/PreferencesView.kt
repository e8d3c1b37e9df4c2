// Stand-in for a data store library's read-only view of shared preferences, under the name the app's code
// imports (the library is not served in this form): the preferences and the keys a migration may read.
package migration

import android.content.SharedPreferences

class PreferencesView(@JvmField val preferences: SharedPreferences, @JvmField val keys: Set<String>?)
