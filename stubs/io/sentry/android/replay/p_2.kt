// Stand-in for the minified name of Sentry's root-views spy (sentry-android-replay is not on the
// class path): whether it was closed (a), the lock that guards it (b, whose a() takes the lock
// until the returned token is closed) and the list of root views it keeps (d), which takes the
// place of the window manager's own list.
package io.sentry.android.replay

import android.view.View
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.locks.ReentrantLock

class p_2 {
    class Lock {
        private val lock = ReentrantLock()

        fun a(): AutoCloseable {
            lock.lock()
            return AutoCloseable { lock.unlock() }
        }
    }

    @JvmField
    val a = AtomicBoolean(false)

    @JvmField
    val b = Lock()

    @JvmField
    val d = ArrayList<View>()
}
