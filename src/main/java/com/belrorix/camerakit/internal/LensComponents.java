/*
 * Exposes a set of lens components through getters, plus a media accessor. getLensProcessor is a
 * default that returns the same object as getEventLog, so implementers supply only the abstract
 * methods.
 */
package com.belrorix.camerakit.internal;

public interface LensComponents {

    CameraCore getStatusStore();

    TrackingKey getAccessPolicy();

    TextInputHandler getLensCache();

    LensEventListener2 getFrameSource();

    LensQuery getRenderer();

    TextureSink getTextureSink();

    ProcessorFactoryKey getInputQueue();

    PresetProcessor getMetricsReporter();

    FilterApplicator getEventLog();

    DisplayKey getConfigStore();

    WvProvider getClock();

    CameraCallback getSchedulerPool();

    TrackingFactory getAssetLoader();

    ProcessorKey getPermissionGate();

    EventSource getImageDecoder();

    HasVolume getSessionTracker();

    MediaComponent media();

    /** The lens processor: the component whose events the lens event log gives (getEventLog, under this name). */
    default FilterApplicator getLensProcessor() {
        // No separate field backs this, so an implementation that overrides getEventLog changes
        // this result as well.
        return getEventLog();
    }
}
