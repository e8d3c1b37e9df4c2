// The SDK's publish subject: items pushed into it go to the observers subscribed at that moment; after it ends, later observers get only the end.
package com.belrorix.camerakit.internal;

import java.util.concurrent.CopyOnWriteArrayList;

public class EventSubject extends Observable3 implements StreamObserver {

    private final CopyOnWriteArrayList<StreamObserver> observers = new CopyOnWriteArrayList<>();
    private volatile boolean done;
    private volatile Throwable error;

    public static EventSubject create() {
        return new EventSubject();
    }

    @Override
    public void onNext(Object value) {
        if (done) {
            return;
        }
        for (StreamObserver observer : observers) {
            observer.onNext(value);
        }
    }

    /** As an observer of another source, it takes every item and the end; the upstream handle is not kept. */
    @Override
    public void onSubscribe(Cancellable3 disposable) {
        if (done) {
            disposable.cancel();
        }
    }

    /** Pushes one item, as onNext does. */
    public void accept(Object value) {
        onNext(value);
    }

    @Override
    public void onError(Throwable throwable) {
        synchronized (this) {
            if (done) {
                Plugins.onError(throwable);
                return;
            }
            error = throwable;
            done = true;
        }
        for (StreamObserver observer : observers) {
            observer.onError(throwable);
        }
        observers.clear();
    }

    @Override
    public void onComplete() {
        synchronized (this) {
            if (done) {
                return;
            }
            done = true;
        }
        for (StreamObserver observer : observers) {
            observer.onComplete();
        }
        observers.clear();
    }

    @Override
    public void subscribeActual(StreamObserver observer) {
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
        synchronized (this) {
            if (!done) {
                observers.add(observer);
                return;
            }
        }
        Throwable failure = error;
        if (failure != null) {
            observer.onError(failure);
        } else {
            observer.onComplete();
        }
    }
}
