package androidx.lifecycle

import android.content.Context
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.preferencesDataStoreFile
import app.dispatch.TaggedHolder

/**
 * A value made on first use for a holder. Kind 28 opens the preferences store of a kind-25 holder:
 * the file named by its secondary slot, in the app's files of the context in its primary slot.
 */
class g_2(private val holder: Any?, private val kind: Int) : () -> Any? {

    override fun invoke(): Any? {
        // Kind 16 is a text style's fallback: the style it was made with.
        if (kind == 16) return holder
        holder as TaggedHolder
        val context = holder.primary as Context
        val name = holder.secondary as String
        return PreferenceDataStoreFactory.create(produceFile = { context.preferencesDataStoreFile(name) })
    }
}
