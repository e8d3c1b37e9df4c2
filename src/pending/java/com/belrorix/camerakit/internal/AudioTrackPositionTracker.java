/*
 * Tracks the playback position of an android AudioTrack across raw 32-bit head-position wraparound
 * and spurious resets. getCurrentPositionUs needs audioTrack to be set first and keeps state
 * between calls in lastHeadPosition, headWrapCount and forceResetTimestampMs. Once stopTimestampMs
 * is set, it extrapolates from the stop point instead of asking the track. framesToDurationUs
 * converts frame counts using sampleRateHz.
 */
package com.belrorix.camerakit.internal;

import android.media.AudioTrack;
import android.os.SystemClock;

import java.lang.reflect.Method;

public final class AudioTrackPositionTracker {

    public SeekTableSeekMap clock;
    public int sampleRate;
    public AudioTrack audioTrack;
    public int sampleRateHz;
    public float playbackSpeed;
    public int bufferSizeFrames;
    public int channelCount;
    public final TaggedDelegate listener;
    public long pauseCounter;
    public int bufferSizeBytes;
    public long stopPositionUs;
    public long lastSampleTimeUs;
    public long lastRawPosition;
    public long forceResetTimestampMs;
    public long headWrapCount;
    public long wrapCount;
    public boolean isStarted;
    public long lastSampleUs;
    public long latencyUs;
    public long latencyOffsetUs;
    public long lastTimestampUs;
    public long bufferedUs;
    public Method getLatencyMethod;
    public boolean needsReset;
    public long lastLatencyUs;
    public long lastHeadPosition;
    public final long[] sampleBuffer;
    public long stopTimestampMs;
    public boolean isPaused;
    public boolean hasPendingLatency;

    public AudioTrackPositionTracker(TaggedDelegate taggedDelegate) {
        this.listener = taggedDelegate;
        // getLatency is looked up by reflection and only on SDK 18 or later. If the lookup fails
        // the field stays null.
        if (Util.SDK_INT >= 18) {
            try {
                this.getLatencyMethod = AudioTrack.class.getMethod("getLatency", (Class[]) null);
            } catch (NoSuchMethodException e) {
                // getLatency is not available on this platform
            }
        }
        // Fixed buffer of 10 entries.
        this.sampleBuffer = new long[10];
    }

    public final long getCurrentPositionUs() {
        AudioTrack track = this.audioTrack;
        // Fails fast with NullPointerException if no track has been attached.
        track.getClass();
        // -9223372036854775807L marks an unset time
        if (this.stopTimestampMs != -9223372036854775807L) {
            // Elapsed time since the stop is scaled by sampleRateHz and capped at bufferedUs. With
            // a 500000 difference at 48000 Hz, 24000 is added to stopPositionUs.
            return Math.min(this.bufferedUs, this.stopPositionUs + ((((SystemClock.elapsedRealtime() * 1000) - this.stopTimestampMs) * ((long) this.sampleRateHz)) / 1000000));
        }
        int state = track.getPlayState();
        // PLAYSTATE_STOPPED reports position 0 without touching the wrap state.
        if (state == 1) {
            return 0;
        }
        // the playback head position is an unsigned 32-bit value that may wrap around
        long rawPlaybackHeadPosition = ((long) track.getPlaybackHeadPosition()) & 4294967295L;
        if (Util.SDK_INT <= 29) {
            // On SDK 29 and below, a raw 0 while playing (state 3) after a positive position is
            // treated as a spurious reset. The last position is returned and the first time this
            // happens is recorded.
            if (rawPlaybackHeadPosition == 0 && this.lastHeadPosition > 0 && state == 3) {
                if (this.forceResetTimestampMs == -9223372036854775807L) {
                    this.forceResetTimestampMs = SystemClock.elapsedRealtime();
                }
                return this.lastHeadPosition;
            }
            this.forceResetTimestampMs = -9223372036854775807L;
        }
        // A smaller raw value means the counter wrapped. Last 4294967000 and raw 100 give
        // headWrapCount 1 and a result of 100 + 4294967296.
        if (this.lastHeadPosition > rawPlaybackHeadPosition) {
            this.headWrapCount++;
        }
        this.lastHeadPosition = rawPlaybackHeadPosition;
        return rawPlaybackHeadPosition + (this.headWrapCount << 32);
    }

    public final long framesToDurationUs(long j) {
        // 48000 frames at 48000 Hz gives 1000000. A sampleRateHz of 0 throws ArithmeticException.
        return (j * 1000000) / ((long) this.sampleRateHz);
    }
}
