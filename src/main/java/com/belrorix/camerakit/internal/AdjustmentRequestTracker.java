package com.belrorix.camerakit.internal;

/** The camera SDK's tracker of a lens's applied adjustments: its publisher, its stream, which requests hit an applied adjustment. */
public interface AdjustmentRequestTracker {
    ValueConsumer getPublisher();

    void onDisposed();

    Observable3 getLazyStream();

    boolean hasAppliedGetAdjustment(BridgeRequest request);

    boolean isTracking();
}
