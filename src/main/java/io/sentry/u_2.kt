/*
 * Filters file names by the mode a, either delegating to b or passing each timestamp-named .jpg
 * frame in the directory to b without accepting it.
 */
package io.sentry

import java.io.File
import java.io.FilenameFilter

public class u_2(@JvmField val b: Any, @JvmField val a: Int) : FilenameFilter {
    override fun accept(dir: File?, name: String?): Boolean {
        // Mode 0 delegates; any other value scans frames.
        when (a) {
            0 -> {
                return (b as w_2).a(name)
            }
            else -> {
                val cache = b as io.sentry.android.replay.i_2

                // A null name throws here.
                if (name!!.endsWith(".jpg")) {
                    val file = File(dir, name)

                    // frame files are named after their timestamp, e.g. 1675092888054.jpg
                    var filename = file.name
                    // Only the last extension is removed, so "a.b.jpg" becomes "a.b", which is not
                    // numeric and is skipped.
                    val extensionStart = filename.lastIndexOf(".")
                    if (extensionStart != -1) {
                        filename = filename.substring(0, extensionStart)
                    }
                    val frameDate = filename.toLongOrNull()
                    if (frameDate != null) {
                        cache.b(file, frameDate, null)
                    }
                }

                // Every name is rejected, so the listing comes back empty and the filter matters
                // only for the calls to cache.b.
                return false
            }
        }
    }
}
