// Stand-in for the minified name of Sentry's replay segment factory (sentry-android-replay is not
// on the class path). a builds a segment from what a replay left: the replay event with its id,
// segment number, type, start and end time and first screen, and the recording of its events.
// Encoding the frames into a video (a device codec) is not rebuilt: the event carries no video.
package io.sentry.android.replay.capture

import io.sentry.IHub
import io.sentry.ReplayRecording
import io.sentry.SentryOptions
import io.sentry.SentryReplayEvent
import io.sentry.android.replay.i_2 as ReplayCache
import io.sentry.protocol.SentryId
import io.sentry.rrweb.RRWebEvent
import java.util.Date

object h_2 {
    @JvmStatic
    fun a(
        scopes: IHub?, options: SentryOptions, duration: Long, segmentTimestamp: Date, replayId: SentryId,
        segmentId: Int, height: Int, width: Int, replayType: SentryReplayEvent.ReplayType, cache: ReplayCache?,
        frameRate: Int, bitRate: Int, screenAtStart: String?, breadcrumbs: List<*>?, events: List<*>
    ): Any {
        val replay = SentryReplayEvent()
        replay.eventId = replayId
        replay.replayId = replayId
        replay.setSegmentId(segmentId)
        replay.replayType = replayType
        replay.replayStartTimestamp = segmentTimestamp
        replay.timestamp = Date(segmentTimestamp.time + duration)
        if (screenAtStart != null) replay.urls = listOf(screenAtStart)

        val recording = ReplayRecording()
        recording.segmentId = segmentId
        recording.payload = events.filterIsInstance<RRWebEvent>()
        return i_2(replay, recording)
    }
}
