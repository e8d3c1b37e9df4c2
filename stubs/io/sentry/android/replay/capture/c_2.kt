// Stand-in for the minified name of Sentry's replay capture strategy (sentry-android-replay is not
// on the class path): k sets the id of the segment being recorded (-1 for none), i gives it, and m
// sets the time the segment starts.
package io.sentry.android.replay.capture

interface c_2 {
    fun k(segmentId: Int)

    fun i(): Int

    fun m(timestamp: java.util.Date)
}
