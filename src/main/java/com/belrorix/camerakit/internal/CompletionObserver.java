package com.belrorix.camerakit.internal;

/**
 * Implementations take their subscription either as a Cancellable3 or as a plain Disposable: each
 * one overrides one of the two onSubscribe forms.
 */
public interface CompletionObserver {
    default void onSubscribe(Cancellable3 switcher) {
        onSubscribe((Disposable) switcher);
    }

    default void onSubscribe(Disposable disposable) {
        onSubscribe((Cancellable3) disposable);
    }

    void onComplete();

    void onError(Throwable error);
}
