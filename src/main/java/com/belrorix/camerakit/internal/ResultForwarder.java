/*
 * Subscriptions are handed unchanged to sink, so every event a subscriber sees comes from that
 * source; value is kept only as a public field.
 */
package com.belrorix.camerakit.internal;

// Subscribes incoming observers to the wrapped source.
public final class ResultForwarder extends Observable3 {
    public final Object value;
    public final ObservableSource sink;

    public ResultForwarder(Object value, ObservableSource sink) {
        super();
        this.value = value;
        this.sink = sink;
    }

    @Override
    public final void subscribeActual(StreamObserver observer) {
        sink.subscribe(observer);
    }
}
