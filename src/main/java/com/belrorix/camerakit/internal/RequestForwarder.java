/*
 * Forwards the captured request to the owner's fallbackSource consumer when both exist, then
 * completes the observer.
 */
package com.belrorix.camerakit.internal;

public final class RequestForwarder implements MessageCallback {
    public final LensApiClient owner;
    public final BridgeRequest request;

    public RequestForwarder(LensApiClient lensApiClient, BridgeRequest serviceHandle) {
        this.owner = lensApiClient;
        this.request = serviceHandle;
    }

    @Override
    public final void accept(ValueObserver vo) {
        BridgeRequest serviceHandle = this.request;
        // A null request throws here, before anything is forwarded or completed.
        NullChecks.checkNotNullParam(serviceHandle, "$request");
        QueryBase query = owner.fallbackSource;
        // A missing source or consumer only skips forwarding; onComplete still runs, so the
        // observer finishes either way.
        if (query != null) {
            ValueConsumer consumer = query.consumer();
            if (consumer != null) {
                consumer.accept(serviceHandle);
            }
        }
        vo.onComplete();
    }
}
