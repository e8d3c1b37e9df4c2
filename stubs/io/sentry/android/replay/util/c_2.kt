// Stand-in for the minified name of Sentry's replay executor (sentry-android-replay is not on the
// class path): runs tasks on one background thread, with the options (b) it logs failures with.
package io.sentry.android.replay.util

import io.sentry.SentryOptions
import java.util.concurrent.Executor
import java.util.concurrent.Executors

class c_2(@JvmField val b: SentryOptions) : Executor {
    private val service = Executors.newSingleThreadExecutor()

    override fun execute(command: Runnable) = service.execute(command)
}
