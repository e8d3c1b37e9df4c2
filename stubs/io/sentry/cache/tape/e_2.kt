// Stand-in for the minified name of the file-backed queue that newer Sentry versions keep
// breadcrumbs in (not in the served Sentry 7.14): the file holds one entry a line; clear empties it.
package io.sentry.cache.tape

import java.io.File
import java.io.IOException

class e_2(@JvmField val file: File) {
    @Throws(IOException::class)
    fun clear() {
        file.writeText("")
    }

    /** Adds [entry] at the end of the queue, as one line. */
    @Throws(IOException::class)
    fun m(entry: Any?) {
        file.appendText("$entry\n")
    }
}
