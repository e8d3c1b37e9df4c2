// Stand-in for a minified comparator of Sentry's session replay (sentry-android-replay is not on
// the class path), kind picks what it orders by: kind 4 replay frames by the time they were taken,
// kind 5 recorded events by their timestamp.
package sorting

import io.sentry.android.replay.j_2
import io.sentry.rrweb.RRWebEvent

class ReplayComparator(private val kind: Int) : Comparator<Any?> {
    override fun compare(a: Any?, b: Any?): Int = when (kind) {
        4 -> (a as j_2).b.compareTo((b as j_2).b)
        5 -> (a as RRWebEvent).timestamp.compareTo((b as RRWebEvent).timestamp)
        else -> throw IllegalStateException("ReplayComparator kind $kind")
    }
}
