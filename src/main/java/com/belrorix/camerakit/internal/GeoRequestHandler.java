package com.belrorix.camerakit.internal;

/** The camera SDK's handler for a lens's geo data requests: its input sink, its responses, which requests it takes. */
public interface GeoRequestHandler {
    ValueConsumer getHandler();

    void close();

    Observable3 getObservable();

    boolean canHandle(BridgeRequest request);

    boolean isAvailable();
}
