package com.belrorix.camerakit.internal;

/** The camera SDK's bridge for a lens's service requests: its input sink, the events it emits, which requests it takes. */
public interface LensRequestBridge {
    ValueConsumer inputConsumer();

    void cancel();

    Observable3 events();

    boolean supports(BridgeRequest handle);

    boolean isCancelled();
}
