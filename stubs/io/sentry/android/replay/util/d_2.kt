// Stand-in for the minified name of Sentry's named replay task (sentry-android-replay is not on the
// class path): a task with the name (a) that failures are logged under.
package io.sentry.android.replay.util

class d_2(@JvmField val a: String, private val task: Runnable) : Runnable {
    override fun run() = task.run()
}
