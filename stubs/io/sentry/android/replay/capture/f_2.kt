// Stand-in for the minified name of Sentry's session replay capture strategy (sentry-android-replay
// is not on the class path): it keeps the id of the segment being recorded, the hub replays are sent
// through (s) and the segments waiting to be sent (v).
package io.sentry.android.replay.capture

import io.sentry.IHub

open class f_2 : c_2 {
    @JvmField
    var currentSegment: Int = 0

    @JvmField
    var s: IHub? = null

    @JvmField
    val v: MutableList<k> = ArrayList()

    @JvmField
    var segmentTimestamp: java.util.Date? = null

    override fun k(segmentId: Int) {
        currentSegment = segmentId
    }

    override fun i(): Int = currentSegment

    override fun m(timestamp: java.util.Date) {
        segmentTimestamp = timestamp
    }
}
