package com.belrorix.camerakit.internal;

/**
 * Receives one subscription, then either onSuccess or onError.
 */
public interface SingleObserver {
    void onSubscribe(Disposable disposable);
    void onError(Throwable error);
    void onSuccess(Object obj);
}
