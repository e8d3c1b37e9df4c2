/*
 * Reactive-streams style callbacks for a subscription, each item, an error and completion.
 */
package com.belrorix.camerakit.internal;

public interface ValueObserver extends Subscriber {
    void onSubscribe(Subscription subscription);

    void onNext(Object o);

    void onError(Throwable throwable);

    void onComplete();
}
