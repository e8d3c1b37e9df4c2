// Stands for the camera SDK's chained stream (kind 0): its source is handed to a selector, and the stream the selector
// builds from it is what subscribers get.
package com.belrorix.camerakit.internal;

public final class ChainedSource extends Observable3 {
    public final Observable3 source;
    public final Function3 selector;
    public final int kind;

    public ChainedSource(Observable3 source, Function3 selector, int kind) {
        this.source = source;
        this.selector = selector;
        this.kind = kind;
    }

    @Override
    public void subscribeActual(StreamObserver observer) {
        EventCallback selected;
        try {
            selected = (EventCallback) selector.apply(source);
        } catch (Throwable error) {
            Checks.throwIfFatal(error);
            observer.onSubscribe(EmptyDisposable.INSTANCE);
            observer.onError(error);
            return;
        }
        selected.onEvent(observer);
    }
}
