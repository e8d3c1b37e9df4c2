/*
 * Shared source that emits no items: each subscriber gets a no-op handle and then onComplete at
 * once, and as a supplier it yields null.
 */
package com.belrorix.camerakit.internal;

public final class EmptyObservable extends Observable3 implements CallableSupplier, Pipeline {
    public static final EmptyObservable INSTANCE = new EmptyObservable();

    @Override
    public final void subscribeActual(StreamObserver observer) {
        // onSubscribe comes before onComplete, so the observer holds its handle before the
        // terminal signal.
        observer.onSubscribe(EmptyDisposable.INSTANCE);
        observer.onComplete();
    }

    /** As a backpressured stream: completes right after subscribe, too. */
    @Override
    public final void accept(ValueObserver observer) {
        observer.onSubscribe(EmptySubscription.INSTANCE);
        observer.onComplete();
    }

    @Override
    public final Object get() {
        return null;
    }
}
