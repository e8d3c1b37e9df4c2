/*
 * A snapshot of player position and state whose fields are final, except three volatile longs that
 * can be reassigned in place: buffered position, current position and total buffered duration.
 * Changes are made by copying. Each with* method and copyWithNewPosition calls the
 * nineteen-argument constructor and passes every field through except the ones it replaces. A copy
 * therefore takes the volatile fields' values at the moment it is made.
 */
package com.belrorix.camerakit.internal;

import java.util.List;

public final class PlaybackState {

    /**
     * A PeriodId built once around its own new Object and shared by every reader of this field.
     */
    public static final PeriodId EMPTY_MARKER = new PeriodId(new Object());

    /**
     * Volatile, so a write from one thread is visible to readers on other threads without locking.
     */
    public volatile long bufferedPositionUs;

    public volatile long currentPositionUs;

    /** Where the position jumped from at the last discontinuity. */
    public final long startPositionUs;

    public final MediaTimeline timeline;

    public final boolean isLoading;

    public final boolean isOffload;

    public final boolean isPlaying;

    public final boolean isSuppressed;

    public final PeriodId lastTimeline;

    public final TrackSelectorResult loadingInfo;

    public final long positionUs;

    public final int repeatMode;

    public final PlaybackParameters playerError;

    public final int playbackState;

    public final PeriodId periodId;

    public final PeriodState trackGroups;

    public final MetadataInfo trackSelection;

    public final List trackInfos;

    public volatile long totalBufferedDurationUs;

    /**
     * Arguments map in order to timeline, periodId, positionUs, startPositionUs, repeatMode,
     * trackSelection, isPlaying, trackGroups, loadingInfo, trackInfos, lastTimeline, isLoading,
     * playbackState, playerError, bufferedPositionUs, totalBufferedDurationUs, currentPositionUs,
     * isSuppressed and isOffload. Every copy must keep this order, or values land in the wrong
     * fields.
     */
    public PlaybackState(MediaTimeline timeline2, PeriodId timeline7, long j2, long j3, int i2, MetadataInfo trackSelection, boolean z, PeriodState trackGroup, TrackSelectorResult slotArray2, List list, PeriodId timeline72, boolean z2, int i3, PlaybackParameters playbackParameters, long j4, long j5, long j6, boolean z3, boolean z4) {
        this.timeline = timeline2;
        this.periodId = timeline7;
        this.positionUs = j2;
        this.startPositionUs = j3;
        this.repeatMode = i2;
        this.trackSelection = trackSelection;
        this.isPlaying = z;
        this.trackGroups = trackGroup;
        this.loadingInfo = slotArray2;
        this.trackInfos = list;
        this.lastTimeline = timeline72;
        this.isLoading = z2;
        this.playbackState = i3;
        this.playerError = playbackParameters;
        this.bufferedPositionUs = j4;
        this.totalBufferedDurationUs = j5;
        this.currentPositionUs = j6;
        this.isSuppressed = z3;
        this.isOffload = z4;
    }

    public final PlaybackState withPlaybackState(int i2) {
        return new PlaybackState(this.timeline, this.periodId, this.positionUs, this.startPositionUs, this.repeatMode, this.trackSelection, this.isPlaying, this.trackGroups, this.loadingInfo, this.trackInfos, this.lastTimeline, this.isLoading, i2, this.playerError, this.bufferedPositionUs, this.totalBufferedDurationUs, this.currentPositionUs, this.isSuppressed, this.isOffload);
    }

    public final PlaybackState withTrackSelection(MetadataInfo trackSelection2) {
        return new PlaybackState(this.timeline, this.periodId, this.positionUs, this.startPositionUs, this.repeatMode, trackSelection2, this.isPlaying, this.trackGroups, this.loadingInfo, this.trackInfos, this.lastTimeline, this.isLoading, this.playbackState, this.playerError, this.bufferedPositionUs, this.totalBufferedDurationUs, this.currentPositionUs, this.isSuppressed, this.isOffload);
    }

    /**
     * Replaces timeline, the MediaTimeline, and keeps everything else.
     */
    public final PlaybackState withFormat(MediaTimeline timeline2) {
        return new PlaybackState(timeline2, this.periodId, this.positionUs, this.startPositionUs, this.repeatMode, this.trackSelection, this.isPlaying, this.trackGroups, this.loadingInfo, this.trackInfos, this.lastTimeline, this.isLoading, this.playbackState, this.playerError, this.bufferedPositionUs, this.totalBufferedDurationUs, this.currentPositionUs, this.isSuppressed, this.isOffload);
    }

    /**
     * Replaces lastTimeline, not timeline or periodId.
     */
    public final PlaybackState withTimeline(PeriodId timeline72) {
        return new PlaybackState(this.timeline, this.periodId, this.positionUs, this.startPositionUs, this.repeatMode, this.trackSelection, this.isPlaying, this.trackGroups, this.loadingInfo, this.trackInfos, timeline72, this.isLoading, this.playbackState, this.playerError, this.bufferedPositionUs, this.totalBufferedDurationUs, this.currentPositionUs, this.isSuppressed, this.isOffload);
    }

    /**
     * Parameter order differs from the field order: timeline72 becomes periodId, j3 becomes
     * positionUs, j4 becomes startPositionUs, j5 becomes totalBufferedDurationUs and j2 becomes
     * currentPositionUs. bufferedPositionUs, lastTimeline and the flags carry over unchanged.
     */
    public final PlaybackState copyWithNewPosition(PeriodId timeline72, long j2, long j3, long j4, long j5, PeriodState trackGroup, TrackSelectorResult adaptiveTrackSelection, List list) {
        return new PlaybackState(this.timeline, timeline72, j3, j4, this.repeatMode, this.trackSelection, this.isPlaying, trackGroup, adaptiveTrackSelection, list, this.lastTimeline, this.isLoading, this.playbackState, this.playerError, this.bufferedPositionUs, j5, j2, this.isSuppressed, this.isOffload);
    }
}
