package com.belrorix.camerakit.internal;

/**
 * Receives a source's items after onSubscribe, then at most one of onError or onComplete.
 */
public interface Subscriber {

    void onSubscribe(Subscription subscription);

    void onNext(Object item);

    void onError(Throwable error);

    void onComplete();
}
