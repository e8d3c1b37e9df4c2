/*
 * A contract for one period of media playback. It covers preparing with a callback, selecting
 * tracks into sample streams, driving loading and seeking. It also reports buffered, next-load and
 * discontinuity positions.
 */
package com.belrorix.camerakit.internal;

public interface PlaybackPeriod {
    void discardBuffer(final long positionUs);

    long readDiscontinuity();

    PeriodState getTrackGroups();

    long getNextLoadPositionUs();

    void reevaluateBuffer(final long positionUs);

    boolean continueLoading(final long positionUs);

    boolean isLoading();

    void maybeThrowPrepareError();

    long selectTracks(final TrackSelection2[] selections, final boolean[] mayRetainStreamFlags, final SampleStream[] streams, final boolean[] streamResetFlags, final long positionUs);

    long getBufferedPositionUs();

    long seekToUs(final long positionUs);

    long getAdjustedSeekPositionUs(final long positionUs, final ByteRange range);

    void prepare(MediaPeriodCallback callback, final long positionUs);
}
