// Stand-in for the minified name of Sentry's created replay segment (sentry-android-replay is not
// on the class path): the replay event (a) and its recording (b). a(segment, hub) sends the replay
// with its recording through the hub; without a hub nothing is sent.
package io.sentry.android.replay.capture

import io.sentry.Hint
import io.sentry.IHub
import io.sentry.ReplayRecording
import io.sentry.SentryReplayEvent

class i_2(@JvmField val a: SentryReplayEvent, @JvmField val b: ReplayRecording) : k() {
    companion object {
        @JvmStatic
        fun a(segment: i_2, hub: IHub?) {
            val hint = Hint()
            hint.replayRecording = segment.b
            hub?.captureReplay(segment.a, hint)
        }
    }
}
