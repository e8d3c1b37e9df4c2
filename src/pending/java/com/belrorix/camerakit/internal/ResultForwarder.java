package com.belrorix.camerakit.internal;

// Subscribes incoming observers to the wrapped source.
public final class ResultForwarder extends Observable3 {
    public final Object value;
    public final Subscriber2 sink;

    public ResultForwarder(Object value, Subscriber2 sink) {
        super();
        this.value = value;
        this.sink = sink;
    }

    @Override
    public final void subscribeActual(StreamObserver observer) {
        sink.subscribe(observer);
    }
}
