package com.belrorix.camerakit.internal;

/**
 * A stream observer whose implementations take their subscription either as a Cancellable3 or as
 * a plain Disposable: each one overrides one of the two onSubscribe forms.
 */
public interface Observer2 extends StreamObserver {
    @Override
    default void onSubscribe(Cancellable3 disposable) {
        onSubscribe((Disposable) disposable);
    }

    default void onSubscribe(Disposable disposable) {
        onSubscribe((Cancellable3) disposable);
    }
}
