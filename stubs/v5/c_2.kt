// Stand-in for a minified class of an SDK's preferences storage on androidx DataStore, under the name the
// app's code names (the SDK is not served in this form). It hands on to the served DataStore and holds only
// the members app.coroutine3.SuspendLambdaAdapter uses.
package v5

import androidx.datastore.preferences.core.Preferences

/** An edit of preferences: [transform] changes a mutable copy, which becomes the new preferences. */
class c_2(@JvmField val transform: suspend (Any?) -> Any?, completion: Any?, @JvmField val kind: Int) : suspend (Preferences) -> Preferences {
    override suspend fun invoke(preferences: Preferences): Preferences {
        val copy = preferences.toMutablePreferences()
        transform(copy)
        return copy
    }
}
