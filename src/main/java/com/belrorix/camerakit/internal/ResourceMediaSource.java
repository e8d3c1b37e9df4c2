/*
 * Serves one media item whose bytes are opened through a ResourceResolver. prepareSourceInternal
 * builds a single fixed timeline and announces it to every registered caller. Each createPeriod
 * call then builds a fresh data source and returns a TransportImpl period wired to the item's URI,
 * the extractor, the event dispatchers and the DRM manager. releasePeriod tears that period down:
 * it discards its sample queues, cancels its load and shuts down its executor. The transfer
 * listener saved during preparation is the state shared between the preparation and period calls.
 */
package com.belrorix.camerakit.internal;

import android.net.Uri;

import com.dalmenix.sdk.io.ResourceResolver;

import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;

import provider.ValueProvider;

/**
 * Media source for a single item whose data is read through a {@link ResourceResolver}.
 */
public final class ResourceMediaSource extends MediaSourceBase {

    public final SessionKey mediaItem;
    public final UriSource sourceConfig;
    /**
     * Read again on every createPeriod call, so each period uses the value current at that time.
     */
    public final TaggedDelegate resolverProvider;
    public final ValueProvider httpFactory;
    public final MinuteConverter drmSessionManager;
    public final NoDrmSessionManager eventDispatcher;

    public final int bufferSize;
    /**
     * Set in prepareSourceInternal; createPeriod attaches it only if prepare ran first.
     */
    public TransferListener listener;
    public boolean live;
    public boolean seekable;
    public boolean useLoadingWrapper;
    public long timeUs;

    public ResourceMediaSource(
            SessionKey mediaItem,
            TaggedDelegate resolverProvider,
            ValueProvider httpFactory,
            MinuteConverter drmSessionManager) {
        NoDrmSessionManager eventDispatcher = NoDrmSessionManager.INSTANCE;
        UriSource sourceConfig = mediaItem.config;
        // Dereferencing config makes a media item without one fail here with a
        // NullPointerException.
        sourceConfig.getClass();
        this.sourceConfig = sourceConfig;
        this.mediaItem = mediaItem;
        this.resolverProvider = resolverProvider;
        this.httpFactory = httpFactory;
        this.eventDispatcher = eventDispatcher;
        this.drmSessionManager = drmSessionManager;
        // 1024 * 1024 = 1,048,576 bytes, passed to every period created.
        this.bufferSize = 1024 * 1024;
        this.useLoadingWrapper = true;
        // Starts at Long.MIN_VALUE + 1 and goes unchanged into the timeline built during
        // preparation.
        this.timeUs = -9223372036854775807L;
    }

    @Override
    public final void prepareSourceInternal(TransferListener mediaTransferListener) {
        this.listener = mediaTransferListener;
        this.eventDispatcher.getClass();
        MediaTimeline timeline = new FixedTimeline(this.timeUs, this.seekable, this.live, this.mediaItem);
        // True by default, so the fixed timeline is wrapped unless a caller clears this flag
        // before preparation.
        if (this.useLoadingWrapper) {
            timeline = new TimelineWrapper(timeline, 1);
        }
        this.timeline = timeline;
        // Every caller gets the same timeline instance that was just stored in this.timeline.
        for (TimelineListener timelineListener : (ArrayList<TimelineListener>) this.mediaSourceCallers) {
            timelineListener.onTimelineChanged(timeline);
        }
    }

    @Override
    public final void maybeThrowSourceInfoRefreshError() { }

    @Override
    public final void releaseSourceInternal() {
        this.eventDispatcher.getClass();
    }

    @Override
    public final PlaybackPeriod createPeriod(PeriodId id, HpackEncoder allocator, long startPositionUs) {
        // A new resolver and data source are built for each period, so periods share no open file
        // state.
        ResourceResolver resolver = (ResourceResolver) this.resolverProvider.getValue();
        ResourceDataSource dataSource = new ResourceDataSource(new ResourceState(resolver::openResourceFd));
        TransferListener transferListener = this.listener;
        // The contains check keeps the listener from being added twice, and listenerCount rises
        // only when it is actually added.
        if (transferListener != null) {
            ArrayList transferListeners = dataSource.transferListeners;
            if (!transferListeners.contains(transferListener)) {
                transferListeners.add(transferListener);
                dataSource.listenerCount++;
            }
        }
        Object headers = TransportImpl.DEFAULT_HEADERS;
        Uri uri = sourceConfig.uri;
        ExtractorSource extractorSource = (ExtractorSource) httpFactory.value;
        LoadHelper extractorHelper = new LoadHelper(extractorSource);
        CopyOnWriteArrayList drmListeners = drmEventDispatcher.listeners;
        // Both dispatchers are bound to index 0 and to this period's id, so events are tagged with
        // the period that raised them.
        ListenerDispatcher drmDispatcher = new ListenerDispatcher(drmListeners, 0, id);
        CopyOnWriteArrayList eventListeners = this.mediaSourceEventDispatcher.listeners;
        ListenerDispatcher sourceDispatcher = new ListenerDispatcher(eventListeners, 0, id);
        return new TransportImpl(
                uri,
                dataSource,
                extractorHelper,
                eventDispatcher,
                drmDispatcher,
                drmSessionManager,
                sourceDispatcher,
                this,
                allocator,
                bufferSize);
    }

    @Override
    public final void releasePeriod(PlaybackPeriod mediaPeriod) {
        TransportImpl period = (TransportImpl) mediaPeriod;
        // Sample queues are discarded only for a period that finished preparing; session and
        // format are cleared only where a session is set.
        if (period.prepared) {
            for (SampleStore sampleStore : period.sampleQueues) {
                sampleStore.discard();
                if (sampleStore.session != null) {
                    sampleStore.session = null;
                    sampleStore.format = null;
                }
            }
        }
        LoadHelper loader = period.loader;
        LoadTask currentTask = (LoadTask) loader.currentTask;
        ExecutorService executor = (ExecutorService) loader.executor;
        if (currentTask != null) {
            // The running load is cancelled with interruption before the final task is queued.
            currentTask.cancel(true);
        }
        // The task must be submitted before shutdown, because an ExecutorService rejects tasks
        // after shutdown.
        executor.execute(new DispatchTask(period, 15));
        executor.shutdown();
        // Pending handler messages are dropped, and the callback is cleared so no late event
        // reaches it.
        period.handler.removeCallbacksAndMessages(null);
        period.callback = null;
        period.released = true;
    }

    @Override
    public final SessionKey getMediaItem() {
        return mediaItem;
    }
}
