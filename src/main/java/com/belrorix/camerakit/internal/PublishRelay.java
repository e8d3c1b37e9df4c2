// The SDK's publish subject: each item goes to the observers subscribed at that moment.
package com.belrorix.camerakit.internal;

import java.util.concurrent.CopyOnWriteArrayList;

public final class PublishRelay extends Observable3 {
    private final CopyOnWriteArrayList<StreamObserver> observers = new CopyOnWriteArrayList<>();

    public void onNext(Object next) {
        for (StreamObserver observer : observers) {
            observer.onNext(next);
        }
    }

    /** Hands the item to the current observers (onNext under the name the lens layer store uses). */
    public void emit(Object item) {
        onNext(item);
    }

    /** Hands the item to the current observers (onNext under the name the hint processor uses). */
    public void publish(Object item) {
        onNext(item);
    }

    /** Hands the item to the current observers (onNext under the name the camera use case's config sink uses). */
    public void push(Object item) {
        onNext(item);
    }

    @Override
    public void subscribeActual(StreamObserver observer) {
        observers.add(observer);
        observer.onSubscribe(new Cancellable3() {
            @Override
            public void cancel() {
                observers.remove(observer);
            }

            @Override
            public boolean isCancelled() {
                return !observers.contains(observer);
            }
        });
    }
}
