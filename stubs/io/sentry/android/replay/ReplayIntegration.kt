// Stand-in for Sentry's session-replay integration (sentry-android-replay is not on the class
// path; the code calls it under minified member names): options, the hub it reports to (e), the
// capture strategy (t0) and C,
// the clean-up of replay folders left in the cache directory, which keeps only the given one.
// Recording the screen is not rebuilt.
package io.sentry.android.replay

import io.sentry.IHub
import io.sentry.x5_2
import java.io.File

class ReplayIntegration(@JvmField val options: x5_2, @JvmField var e: IHub?) {
    /** The capture strategy of the replay being recorded, if any. */
    @JvmField
    var t0: io.sentry.android.replay.capture.c_2? = null

    fun C(unfinishedReplayId: String) {
        val cacheDir = options.cacheDirPath ?: return
        File(cacheDir).listFiles { _, name ->
            name.startsWith("replay_") && (unfinishedReplayId.isEmpty() || !name.contains(unfinishedReplayId))
        }?.forEach { it.deleteRecursively() }
    }
}
