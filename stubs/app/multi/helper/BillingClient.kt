// Stand-in for a class of a disk cache library (a journal of files by key; a minified copy, not served in this form) (the cache), under the name the app's code names.
// It holds only the members app.multi.helper.MultiRoleHelper uses.
package app.multi.helper

import java.io.File
import java.io.OutputStream

/** The cache in [directory]: each entry has [valueCount] files. */
class BillingClient(@JvmField val directory: File, @JvmField val valueCount: Int) {
    companion object {
        /** A stream that drops what is written to it. */
        @JvmField
        val NULL_OUTPUT: OutputStream = object : OutputStream() {
            override fun write(b: Int) {}
        }

        /** Ends [editor]'s edit: a successful one makes its dirty files the entry's clean ones, a failed one drops them. */
        @JvmStatic
        fun completeEdit(cache: BillingClient, editor: Any, success: Boolean) {
            synchronized(cache) {
                val entry = cache.entries.values.firstOrNull { it.currentEditor === editor } ?: return
                for (i in 0 until cache.valueCount) {
                    val dirty = entry.dirtyFile(i)
                    if (success && dirty.exists()) dirty.renameTo(entry.cleanFile(i)) else dirty.delete()
                }
                if (success) entry.readable = true
                entry.currentEditor = null
            }
        }
    }

    @JvmField
    val entries = LinkedHashMap<String, SeatViewModel>()
}
