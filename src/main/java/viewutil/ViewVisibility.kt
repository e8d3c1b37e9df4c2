package viewutil

import android.os.Looper

/**
 * Checks made before views or their nodes change.
 */
object ViewVisibility {
    /** Views may only be changed on the main thread. */
    @JvmStatic
    fun verify() {
        check(Looper.getMainLooper().isCurrentThread) { "Views may only be changed on the main thread" }
    }
}
