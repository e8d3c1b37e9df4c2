package com.belrorix.camerakit.internal;

public final class ForwardingMediaPeriod implements MediaPeriod, MediaPeriodCallback {
    public MediaPeriodCallback callback;
    public MediaPeriod delegate;
    public final PeriodId allocator;
    public final HpackEncoder bufferFactory;
    public final long defaultPositionUs;
    public MediaSourceBase loader;
    public long pendingSeekUs;

    public ForwardingMediaPeriod(PeriodId marker7, HpackEncoder hpackEncoder, long j) {
        this.allocator = marker7;
        this.bufferFactory = hpackEncoder;
        this.defaultPositionUs = j;
        this.pendingSeekUs = -9223372036854775807L;
    }

    @Override // com.belrorix.camerakit.internal.MediaPeriod
    public final long seekToUs(long j) {
        MediaPeriod mediaPeriod = this.delegate;
        int i = Util.sdkInt;
        return mediaPeriod.seekToUs(j);
    }

    @Override // com.belrorix.camerakit.internal.MediaPeriod
    public final PeriodState getTrackGroups() {
        MediaPeriod mediaPeriod = this.delegate;
        int i = Util.sdkInt;
        return mediaPeriod.getTrackGroups();
    }

    @Override // com.belrorix.camerakit.internal.MediaPeriod
    public final long readDiscontinuity() {
        MediaPeriod mediaPeriod = this.delegate;
        int i = Util.sdkInt;
        return mediaPeriod.readDiscontinuity();
    }

    @Override // com.belrorix.camerakit.internal.MediaPeriod
    public final void maybeThrowPrepareError() {
        MediaPeriod mediaPeriod = this.delegate;
        if (mediaPeriod != null) {
            mediaPeriod.maybeThrowPrepareError();
            return;
        }
        MediaSourceBase mediaSourceBase = this.loader;
        if (mediaSourceBase != null) {
            mediaSourceBase.maybeThrowSourceInfoRefreshError();
        }
    }

    @Override // com.belrorix.camerakit.internal.MediaPeriod
    public final long getBufferedPositionUs() {
        MediaPeriod mediaPeriod = this.delegate;
        int i = Util.sdkInt;
        return mediaPeriod.getBufferedPositionUs();
    }

    @Override // com.belrorix.camerakit.internal.MediaPeriod
    public final long getNextLoadPositionUs() {
        MediaPeriod mediaPeriod = this.delegate;
        int i = Util.sdkInt;
        return mediaPeriod.getNextLoadPositionUs();
    }

    @Override // com.belrorix.camerakit.internal.MediaPeriod
    public final void prepare(MediaPeriodCallback mediaPeriodCallback, long j) {
        this.callback = mediaPeriodCallback;
        MediaPeriod mediaPeriod = this.delegate;
        if (mediaPeriod != null) {
            long j2 = this.pendingSeekUs;
            mediaPeriod.prepare(this, j2 != -9223372036854775807L ? j2 : this.defaultPositionUs);
        }
    }

    @Override // com.belrorix.camerakit.internal.MediaPeriod
    public final long getAdjustedSeekPositionUs(long j, ByteRange byteRange) {
        MediaPeriod mediaPeriod = this.delegate;
        int i = Util.sdkInt;
        return mediaPeriod.getAdjustedSeekPositionUs(j, byteRange);
    }

    @Override // com.belrorix.camerakit.internal.MediaPeriod
    public final long selectTracks(TrackSelection2[] trackSelection2Arr, boolean[] zArr, SampleStream[] sampleStreamArr, boolean[] zArr2, long j) {
        long j2 = this.pendingSeekUs;
        if (j2 != -9223372036854775807L && j == this.defaultPositionUs) {
            this.pendingSeekUs = -9223372036854775807L;
            j = j2;
        }
        MediaPeriod mediaPeriod = this.delegate;
        int i = Util.sdkInt;
        return mediaPeriod.selectTracks(trackSelection2Arr, zArr, sampleStreamArr, zArr2, j);
    }

    @Override // com.belrorix.camerakit.internal.MediaPeriod
    public final boolean continueLoading(long j) {
        MediaPeriod mediaPeriod = this.delegate;
        return mediaPeriod != null && mediaPeriod.continueLoading(j);
    }

    @Override // com.belrorix.camerakit.internal.MediaPeriod
    public final void discardBuffer(long j) {
        MediaPeriod mediaPeriod = this.delegate;
        int i = Util.sdkInt;
        mediaPeriod.discardBuffer(j);
    }

    @Override // com.belrorix.camerakit.internal.MediaPeriod
    public final boolean isLoading() {
        MediaPeriod mediaPeriod = this.delegate;
        return mediaPeriod != null && mediaPeriod.isLoading();
    }

    @Override // com.belrorix.camerakit.internal.MediaPeriodCallback
    public final void onPrepared(MediaPeriod mediaPeriod) {
        MediaPeriodCallback mediaPeriodCallback = this.callback;
        int i = Util.sdkInt;
        mediaPeriodCallback.onPrepared(this);
    }

    @Override // com.belrorix.camerakit.internal.MediaPeriodCallback
    public final void onContinueLoadingRequested(MediaPeriod mediaPeriod) {
        MediaPeriodCallback mediaPeriodCallback = this.callback;
        int i = Util.sdkInt;
        mediaPeriodCallback.onContinueLoadingRequested(this);
    }

    @Override // com.belrorix.camerakit.internal.MediaPeriod
    public final void reevaluateBuffer(long j) {
        MediaPeriod mediaPeriod = this.delegate;
        int i = Util.sdkInt;
        mediaPeriod.reevaluateBuffer(j);
    }
}
