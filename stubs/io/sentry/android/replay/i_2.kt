// Stand-in for the minified name of Sentry's replay cache (sentry-android-replay is not on the
// class path): the folder replay_<id> under the cache directory (k) and the frames found in it
// (Z), which b adds to while io.sentry.u_2 of kind 1 lists the folder.
package io.sentry.android.replay

import io.sentry.SentryOptions
import io.sentry.protocol.SentryId
import java.io.File

class i_2(@JvmField val options: SentryOptions, @JvmField val replayId: SentryId) {
    @JvmField
    val Z: MutableList<j_2> = ArrayList()

    fun k(): File? {
        val cacheDir = options.cacheDirPath ?: return null
        return File(cacheDir, "replay_$replayId").also { it.mkdirs() }
    }

    fun b(screenshot: File, timestamp: Long, screen: String?) {
        Z.add(j_2(screenshot, timestamp, screen))
    }
}
