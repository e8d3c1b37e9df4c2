package com.belrorix.camerakit.internal;

/**
 * Receives the items of a stream, then its end or its error.
 */
public interface EventObserver {
    void onNext(Object value);

    void onError(Throwable error);

    /** Called once the stream ends without an error. Observers that don't care keep this. */
    default void onComplete() {
    }

    /** Hands the observer the handle that cancels its subscription. */
    default void onSubscribe(Cancellable cancellable) {
    }
}
