package app.jalrinia

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences

/** Reads what is kept in [store]. */
class ConfirmationCallback(val store: DataStore<Preferences>)

/** The stored keys with their values, in the store's order. */
fun Preferences.entries(): List<Map.Entry<Preferences.Key<*>, Any>> = asMap().entries.toList()
