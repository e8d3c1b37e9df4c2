package com.belrorix.camerakit.internal;

/**
 * Receives one subscription, then at most one of onSuccess, onComplete (no value) or onError.
 */
public interface MaybeObserver {
    void onSubscribe(Cancellable3 disposable);

    void onSuccess(Object value);

    void onError(Throwable error);

    void onComplete();
}
