package com.belrorix.camerakit.internal;

public final class EmptyHolder2 extends Observable3 implements CallableSupplier {
    public static final EmptyHolder2 INSTANCE = new EmptyHolder2();

    /**
     * Completes right after subscribe without emitting any item.
     */
    @Override
    public final void subscribeActual(StreamObserver observer) {
        observer.onSubscribe(EmptySubscription2.INSTANCE);
        observer.onComplete();
    }

    @Override
    public final Object get() {
        return null;
    }
}
