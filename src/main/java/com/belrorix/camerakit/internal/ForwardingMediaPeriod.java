/*
 * Stands in for a PlaybackPeriod that may not exist yet: calls go to the delegate field once it is
 * set, and the delegate's callbacks are re-reported with this wrapper as the period. A seek
 * position can be stored in pendingSeekUs before preparation. prepare starts the delegate there,
 * or at defaultPositionUs when none is stored. selectTracks swaps that stored position in once.
 * continueLoading, isLoading and maybeThrowPrepareError work with no delegate; the other
 * forwarding methods dereference the delegate directly, so they need it set first.
 */
package com.belrorix.camerakit.internal;

public final class ForwardingMediaPeriod implements PlaybackPeriod, MediaPeriodCallback {
    public MediaPeriodCallback callback;
    public PlaybackPeriod delegate;
    public final PeriodId allocator;
    public final HpackEncoder bufferFactory;
    public final long defaultPositionUs;
    public MediaSourceBase loader;
    /**
     * -9223372036854775807 marks "no pending seek"; every method that reads this field compares
     * against that value.
     */
    public long pendingSeekUs;

    public ForwardingMediaPeriod(PeriodId marker7, HpackEncoder hpackEncoder, long j) {
        this.allocator = marker7;
        this.bufferFactory = hpackEncoder;
        this.defaultPositionUs = j;
        // Starts with no pending seek, so prepare will use defaultPositionUs unless a seek is
        // stored first.
        this.pendingSeekUs = -9223372036854775807L;
    }

    @Override // com.belrorix.camerakit.internal.PlaybackPeriod
    public final long seekToUs(long j) {
        // Like most forwarding methods, this needs delegate to be set; with a null delegate the
        // call throws NullPointerException.
        PlaybackPeriod mediaPeriod = this.delegate;
        int i = Util.sdkInt;
        return mediaPeriod.seekToUs(j);
    }

    @Override // com.belrorix.camerakit.internal.PlaybackPeriod
    public final PeriodState getTrackGroups() {
        PlaybackPeriod mediaPeriod = this.delegate;
        int i = Util.sdkInt;
        return mediaPeriod.getTrackGroups();
    }

    @Override // com.belrorix.camerakit.internal.PlaybackPeriod
    public final long readDiscontinuity() {
        PlaybackPeriod mediaPeriod = this.delegate;
        int i = Util.sdkInt;
        return mediaPeriod.readDiscontinuity();
    }

    @Override // com.belrorix.camerakit.internal.PlaybackPeriod
    public final void maybeThrowPrepareError() {
        PlaybackPeriod mediaPeriod = this.delegate;
        // Before a delegate exists, any failure to report comes from loader's source refresh
        // instead; with neither set, nothing is thrown.
        if (mediaPeriod != null) {
            mediaPeriod.maybeThrowPrepareError();
            return;
        }
        MediaSourceBase mediaSourceBase = this.loader;
        if (mediaSourceBase != null) {
            mediaSourceBase.maybeThrowSourceInfoRefreshError();
        }
    }

    @Override // com.belrorix.camerakit.internal.PlaybackPeriod
    public final long getBufferedPositionUs() {
        PlaybackPeriod mediaPeriod = this.delegate;
        int i = Util.sdkInt;
        return mediaPeriod.getBufferedPositionUs();
    }

    @Override // com.belrorix.camerakit.internal.PlaybackPeriod
    public final long getNextLoadPositionUs() {
        PlaybackPeriod mediaPeriod = this.delegate;
        int i = Util.sdkInt;
        return mediaPeriod.getNextLoadPositionUs();
    }

    @Override // com.belrorix.camerakit.internal.PlaybackPeriod
    public final void prepare(MediaPeriodCallback mediaPeriodCallback, long j) {
        // The callback is stored even when there is no delegate yet, because onPrepared and
        // onContinueLoadingRequested forward through it later.
        this.callback = mediaPeriodCallback;
        PlaybackPeriod mediaPeriod = this.delegate;
        if (mediaPeriod != null) {
            // Picks the start position. For example, pendingSeekUs 5000000 with default 0 prepares
            // at 5000000, and an unset pending value prepares at 0.
            long j2 = this.pendingSeekUs;
            mediaPeriod.prepare(this, j2 != -9223372036854775807L ? j2 : this.defaultPositionUs);
        }
    }

    @Override // com.belrorix.camerakit.internal.PlaybackPeriod
    public final long getAdjustedSeekPositionUs(long j, ByteRange byteRange) {
        PlaybackPeriod mediaPeriod = this.delegate;
        int i = Util.sdkInt;
        return mediaPeriod.getAdjustedSeekPositionUs(j, byteRange);
    }

    @Override // com.belrorix.camerakit.internal.PlaybackPeriod
    public final long selectTracks(TrackSelection2[] trackSelection2Arr, boolean[] zArr, SampleStream[] sampleStreamArr, boolean[] zArr2, long j) {
        // The pending seek replaces j only when the caller passes exactly defaultPositionUs, and
        // it is then cleared so it applies once. With pending 2000000, default 0 and j 0, j
        // becomes 2000000. With j 1000000, j and the pending value are both kept.
        long j2 = this.pendingSeekUs;
        if (j2 != -9223372036854775807L && j == this.defaultPositionUs) {
            this.pendingSeekUs = -9223372036854775807L;
            j = j2;
        }
        PlaybackPeriod mediaPeriod = this.delegate;
        int i = Util.sdkInt;
        return mediaPeriod.selectTracks(trackSelection2Arr, zArr, sampleStreamArr, zArr2, j);
    }

    @Override // com.belrorix.camerakit.internal.PlaybackPeriod
    public final boolean continueLoading(long j) {
        PlaybackPeriod mediaPeriod = this.delegate;
        // Reports false, meaning no loading progress, while no delegate is attached.
        return mediaPeriod != null && mediaPeriod.continueLoading(j);
    }

    @Override // com.belrorix.camerakit.internal.PlaybackPeriod
    public final void discardBuffer(long j) {
        PlaybackPeriod mediaPeriod = this.delegate;
        int i = Util.sdkInt;
        mediaPeriod.discardBuffer(j);
    }

    @Override // com.belrorix.camerakit.internal.PlaybackPeriod
    public final boolean isLoading() {
        PlaybackPeriod mediaPeriod = this.delegate;
        // With no delegate attached this reports false, meaning not loading.
        return mediaPeriod != null && mediaPeriod.isLoading();
    }

    @Override // com.belrorix.camerakit.internal.MediaPeriodCallback
    public final void onPrepared(PlaybackPeriod mediaPeriod) {
        // Passes this wrapper rather than the inner period, so the listener hears about the object
        // it prepared; prepare must have run first or callback is null.
        MediaPeriodCallback mediaPeriodCallback = this.callback;
        int i = Util.sdkInt;
        mediaPeriodCallback.onPrepared(this);
    }

    @Override // com.belrorix.camerakit.internal.MediaPeriodCallback
    public final void onContinueLoadingRequested(PlaybackPeriod mediaPeriod) {
        MediaPeriodCallback mediaPeriodCallback = this.callback;
        int i = Util.sdkInt;
        mediaPeriodCallback.onContinueLoadingRequested(this);
    }

    @Override // com.belrorix.camerakit.internal.PlaybackPeriod
    public final void reevaluateBuffer(long j) {
        PlaybackPeriod mediaPeriod = this.delegate;
        int i = Util.sdkInt;
        mediaPeriod.reevaluateBuffer(j);
    }
}
