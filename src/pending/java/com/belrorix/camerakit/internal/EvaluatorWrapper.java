/*
 * LensComponents that passes every method through to one wrapped instance, except getEventLog.
 * getEventLog returns the SchedulerRef's store when it is set and otherwise asks the wrapped
 * instance. delegate and source point at the same object, so all calls reach a single
 * LensComponents.
 */
package com.belrorix.camerakit.internal;

public final class EvaluatorWrapper implements LensComponents {
    public final LensComponents delegate;
    /**
     * When its store is not null, that store replaces the wrapped event log.
     */
    public final SchedulerRef schedulerRef;
    public final LensComponents source;

    public EvaluatorWrapper(LensComponents lensComponents, SchedulerRef schedulerRef) {
        // Both fields get the same instance. getEventLog uses delegate, and every other method
        // uses source.
        this.delegate = lensComponents;
        this.schedulerRef = schedulerRef;
        this.source = lensComponents;
    }

    @Override
    public final LensQuery getRenderer() {
        return this.source.getRenderer();
    }

    @Override
    public final CameraCallback getSchedulerPool() {
        return this.source.getSchedulerPool();
    }

    @Override
    public final DisplayKey getConfigStore() {
        return this.source.getConfigStore();
    }

    @Override
    public final TrackingKey getAccessPolicy() {
        return this.source.getAccessPolicy();
    }

    @Override
    public final TrackingFactory getAssetLoader() {
        return this.source.getAssetLoader();
    }

    @Override
    public final TextInputHandler getLensCache() {
        return this.source.getLensCache();
    }

    @Override
    public final EventSource getImageDecoder() {
        return this.source.getImageDecoder();
    }

    @Override
    public final CameraCore getStatusStore() {
        return this.source.getStatusStore();
    }

    @Override
    public final ProcessorKey getPermissionGate() {
        return this.source.getPermissionGate();
    }

    @Override
    public final ProcessorFactoryKey getInputQueue() {
        return this.source.getInputQueue();
    }

    @Override
    public final LensEventListener2 getFrameSource() {
        return this.source.getFrameSource();
    }

    @Override
    public final WvProvider getClock() {
        return this.source.getClock();
    }

    @Override
    public final HasVolume getSessionTracker() {
        return this.source.getSessionTracker();
    }

    @Override
    public final TextureSink getTextureSink() {
        return this.source.getTextureSink();
    }

    @Override
    public final FilterApplicator getEventLog() {
        // The store is read on each call, so setting or clearing it later changes the result
        // without rebuilding the wrapper. Store is returned as a FilterApplicator, so it must be
        // one.
        Store tapStore = this.schedulerRef.store;
        if (tapStore != null) {
            return tapStore;
        }
        return this.delegate.getEventLog();
    }

    @Override
    public final PresetProcessor getMetricsReporter() {
        return this.source.getMetricsReporter();
    }

    @Override
    public final MediaComponent media() {
        return this.source.media();
    }
}
