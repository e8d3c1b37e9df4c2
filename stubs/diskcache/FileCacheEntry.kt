// Stand-in for a class of a disk cache library (a journal of files by key; a minified copy, not served in this form) (one entry), under the name the app's code names.
// It holds only the members app.multi.helper.MultiRoleHelper uses.
package diskcache

import java.io.File

/** One entry's files: clean ones ([cleanFiles]) once written, dirty ones while edited. */
class FileCacheEntry(cache: FileCache, @JvmField val key: String) {
    @JvmField
    val cleanFiles: Array<File> = Array(cache.valueCount) { File(cache.directory, "$key.$it") }

    @JvmField
    val dirtyFiles: Array<File> = Array(cache.valueCount) { File(cache.directory, "$key.$it.tmp") }

    /** Whether the entry has been written once. */
    @JvmField
    var readable: Boolean = false

    /** The editor writing it now, or null. */
    @JvmField
    var currentEditor: Any? = null
}
