package androidx.fragment.app

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.savedstate.SavedStateRegistry
import app.core.ComponentHolder

/**
 * The saved-state providers of the app's holders; [kind] tells whose. Kind 4: a saved state handle (a
 * ComponentHolder of type 12): the values its own providers give are set first, then every value is
 * saved under "keys" and "values".
 */
class c0_2(private val owner: Any?, private val kind: Int) : SavedStateRegistry.SavedStateProvider {
    @Suppress("UNCHECKED_CAST")
    override fun saveState(): Bundle = when (kind) {
        4 -> {
            val handle = owner as ComponentHolder
            for ((name, provider) in (handle.buffer as Map<String, Any?>).toMap()) {
                handle.set((provider as SavedStateRegistry.SavedStateProvider).saveState(), name)
            }
            val regular = handle.source as Map<String, Any?>
            val keys = ArrayList<String>(regular.size)
            val values = ArrayList<Any?>(regular.size)
            for ((name, value) in regular) {
                keys.add(name)
                values.add(value)
            }
            bundleOf("keys" to keys, "values" to values)
        }
        else -> throw IllegalArgumentException("No saved state of kind $kind")
    }
}
