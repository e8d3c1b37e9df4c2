// Stand-in for a class of a disk cache library (a journal of files by key; a minified copy, not served in this form) (the cache), under the name the app's code names.
// It holds only the members app.multi.helper.MultiRoleHelper uses.
package diskcache

import java.io.File

/** The cache in [directory]: each entry has [valueCount] files. */
class FileCache(@JvmField val directory: File, @JvmField val valueCount: Int) {
    companion object {
        /** Ends [editor]'s edit of its entry: a successful one makes its files the entry's, a failed one drops them. */
        @JvmStatic
        fun completeEdit(cache: FileCache, editor: Any, success: Boolean) {
            synchronized(cache) {
                val entry = cache.entries.values.firstOrNull { it.currentEditor === editor } ?: return
                for (i in 0 until cache.valueCount) {
                    val dirty = entry.dirtyFiles[i]
                    if (success && dirty.exists()) dirty.renameTo(entry.cleanFiles[i]) else dirty.delete()
                }
                if (success) entry.readable = true
                entry.currentEditor = null
            }
        }
    }

    @JvmField
    val entries = LinkedHashMap<String, FileCacheEntry>()
}
