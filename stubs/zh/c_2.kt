// Stand-in for a minified class of an SDK's preferences storage on androidx DataStore, under the name the
// app's code names (the SDK is not served in this form). It hands on to the served DataStore and holds only
// the members app.coroutine3.SuspendLambdaAdapter uses.
package zh

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import java.util.concurrent.atomic.AtomicBoolean

/** Preferences kept in the DataStore [c]; [b] is set while an edit runs. */
class c_2(@JvmField val c: DataStore<Preferences>) {
    @JvmField val b = AtomicBoolean(false)
}
