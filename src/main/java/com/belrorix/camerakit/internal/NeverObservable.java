package com.belrorix.camerakit.internal;

/** A stream that emits nothing and never ends. */
public final class NeverObservable extends Observable3 {
    public static final NeverObservable INSTANCE = new NeverObservable();

    private NeverObservable() {
    }

    @Override
    public final void subscribeActual(StreamObserver observer) {
        observer.onSubscribe(EmptyDisposable.INSTANCE);
    }
}
