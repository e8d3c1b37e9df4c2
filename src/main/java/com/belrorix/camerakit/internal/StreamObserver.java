/*
 * Receives a stream's cancel handle, then its items, error and completion signals.
 */
package com.belrorix.camerakit.internal;

public interface StreamObserver {
    void onSubscribe(Cancellable3 disposable);
    void onNext(Object t);
    void onError(Throwable t);
    void onComplete();
}
