// Stand-in for the minified name of Sentry's last-segment data (sentry-android-replay is not on
// the class path): what a replay left on disk when the app stopped, read back on the next start.
package io.sentry.android.replay

import io.sentry.SentryReplayEvent
import java.util.Date

class f_2(
    @JvmField val a: s_2,
    @JvmField val b: i_2,
    @JvmField val c: Date,
    @JvmField val d: Int,
    @JvmField val e: Long,
    @JvmField val f: SentryReplayEvent.ReplayType,
    @JvmField val g: String?,
    @JvmField val h: List<*>
)
