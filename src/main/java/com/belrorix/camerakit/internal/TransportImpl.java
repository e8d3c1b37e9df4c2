// Stands for the SDK media player's progressive media period (the period ResourceMediaSource creates): its sample queues, extractor holder, loader and prepare state.
package com.belrorix.camerakit.internal;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.util.Collections;
import java.util.Map;

/**
 * Prepare completes only once seekMap is set, loading is judged from the loader's current task,
 * and a seek resets loading and empties every sample queue; most other period calls do nothing or
 * echo their input.
 */
public final class TransportImpl implements PlaybackPeriod {
    /** Request headers every load of a period sends; none by default. */
    public static final Map<String, String> DEFAULT_HEADERS = Collections.emptyMap();

    public final Uri uri;
    public final ResourceDataSource dataSource;
    public final LoadHelper loader;
    public final Triple playbackAdapter;
    public final NoDrmSessionManager eventDispatcher;
    public final ListenerDispatcher drmDispatcher;
    public final MinuteConverter drmSessionManager;
    public final ListenerDispatcher sourceDispatcher;
    public final ResourceMediaSource listener;
    public final HpackEncoder allocator;
    public final int bufferSize;
    public final Handler handler;

    public SampleStore[] sampleQueues = new SampleStore[0];
    public MediaPeriodCallback callback;
    public MediaSource seekMap;
    public Object headers;
    public PeriodState trackGroups;
    /**
     * -9223372036854775807L, one above Long.MIN_VALUE, marks a time as unset, kept apart from the
     * Long.MIN_VALUE that getBufferedPositionUs returns once loading ends.
     */
    public long durationUs = -9223372036854775807L;
    public long length = -1L;
    public boolean lengthUnknown;
    public int dataType = 1;
    public boolean prepared;
    public boolean released;
    public boolean loadingFinished;
    /**
     * The unset marker means no seek is pending; getBufferedPositionUs then falls back to
     * durationUs.
     */
    public long pendingResetPositionUs = -9223372036854775807L;

    public TransportImpl(
            Uri uri,
            ResourceDataSource dataSource,
            LoadHelper loader,
            NoDrmSessionManager eventDispatcher,
            ListenerDispatcher drmDispatcher,
            MinuteConverter drmSessionManager,
            ListenerDispatcher sourceDispatcher,
            ResourceMediaSource listener,
            HpackEncoder allocator,
            int bufferSize) {
        this.uri = uri;
        this.dataSource = dataSource;
        this.loader = loader;
        // Reads loader.extractorSource, so loader must be non-null here.
        this.playbackAdapter = new Triple(loader.extractorSource);
        this.eventDispatcher = eventDispatcher;
        this.drmDispatcher = drmDispatcher;
        this.drmSessionManager = drmSessionManager;
        this.sourceDispatcher = sourceDispatcher;
        this.listener = listener;
        this.allocator = allocator;
        this.bufferSize = bufferSize;
        // Looper.myLooper() is null on a thread without a looper, so the handler falls back to the
        // main looper.
        Looper looper = Looper.myLooper();
        this.handler = new Handler(looper != null ? looper : Looper.getMainLooper());
    }

    /** Marks the period prepared once its seek map is known, and tells the callback. */
    public void maybeFinishPrepare() {
        // Returns early after release, once prepared, or while no seek map is known, so onPrepared
        // fires at most once.
        if (released || prepared || seekMap == null) {
            return;
        }
        // trackGroups is set before the callback runs, so a callback that calls getTrackGroups
        // sees a non-null value.
        trackGroups = new PeriodState();
        prepared = true;
        MediaPeriodCallback periodCallback = callback;
        if (periodCallback != null) {
            periodCallback.onPrepared(this);
        }
    }

    @Override
    public void prepare(MediaPeriodCallback callback, long positionUs) {
        // Stored first so maybeFinishPrepare can reach it; without a seek map yet, preparing waits
        // for a later maybeFinishPrepare call.
        this.callback = callback;
        maybeFinishPrepare();
    }

    @Override
    public void discardBuffer(long positionUs) { }

    @Override
    public long readDiscontinuity() {
        return -9223372036854775807L;
    }

    @Override
    public PeriodState getTrackGroups() {
        return trackGroups;
    }

    @Override
    public long getNextLoadPositionUs() {
        // With no load task, or a canceled one, this returns Long.MIN_VALUE instead of the
        // buffered position.
        return isLoading() ? getBufferedPositionUs() : Long.MIN_VALUE;
    }

    @Override
    public void reevaluateBuffer(long positionUs) { }

    @Override
    public boolean continueLoading(long positionUs) {
        // Starts nothing itself; it only reports whether a live task runs on an unfinished,
        // unreleased period.
        return !loadingFinished && !released && isLoading();
    }

    @Override
    public boolean isLoading() {
        return loader.currentTask != null && !loader.currentTask.canceled;
    }

    @Override
    public void maybeThrowPrepareError() { }

    @Override
    public long selectTracks(TrackSelection2[] selections, boolean[] mayRetainStreamFlags, SampleStream[] streams, boolean[] streamResetFlags, long positionUs) {
        return positionUs;
    }

    @Override
    public long getBufferedPositionUs() {
        if (loadingFinished) {
            return Long.MIN_VALUE;
        }
        // Example: after seekToUs(5000000) this returns 5000000; with no pending seek it returns
        // durationUs, which may still be the unset marker.
        return pendingResetPositionUs != -9223372036854775807L ? pendingResetPositionUs : durationUs;
    }

    @Override
    public long seekToUs(long positionUs) {
        pendingResetPositionUs = positionUs;
        loadingFinished = false;
        for (SampleStore sampleQueue : sampleQueues) {
            // Drops queued samples from before the seek; with the initial empty array the loop
            // does nothing.
            sampleQueue.discard();
        }
        return positionUs;
    }

    @Override
    public long getAdjustedSeekPositionUs(long positionUs, ByteRange range) {
        return positionUs;
    }
}
