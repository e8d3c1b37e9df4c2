package com.belrorix.camerakit.internal;

/**
 * The camera SDK's lens API request processor: a sink for a lens's requests, the results it streams
 * back, which requests it performs, and its disposal. Its input side is its event sink.
 */
public interface TextInputListener extends QueryBase {
    ValueConsumer getEventSink();

    void dispose();

    Observable3 getResults();

    boolean isPerformApiRequest(BridgeRequest request);

    boolean isDisposed();

    @Override
    default ValueConsumer consumer() {
        return getEventSink();
    }
}
