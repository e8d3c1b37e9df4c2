package com.belrorix.camerakit.internal;

public interface MessageCallback {
    void accept(ValueObserver observer);

    /** Hands the observer to this source (accept, as its callers name it). */
    default void subscribe(ValueObserver observer) {
        accept(observer);
    }

    /** Hands a plain subscriber to this source: as is when it is a value observer, else forwarded through one. */
    default void subscribe(Subscriber subscriber) {
        if (subscriber instanceof ValueObserver) {
            accept((ValueObserver) subscriber);
            return;
        }
        accept(new ValueObserver() {
            @Override
            public void onSubscribe(Subscription subscription) {
                subscriber.onSubscribe(subscription);
            }

            @Override
            public void onNext(Object o) {
                subscriber.onNext(o);
            }

            @Override
            public void onError(Throwable throwable) {
                subscriber.onError(throwable);
            }

            @Override
            public void onComplete() {
                subscriber.onComplete();
            }
        });
    }
}
