// Stands for the camera SDK's cache operator: subscribes to its source once, on the first subscriber, and replays every signal to each subscriber.
package com.belrorix.camerakit.internal;

import java.util.ArrayList;
import java.util.List;

public final class CachedObservable extends Observable3 implements StreamObserver {
    public final Observable3 source;
    /**
     * Every item the source has sent, in order; it only grows and is copied for each new
     * subscriber's replay.
     */
    private final List<Object> values = new ArrayList<>(16);
    /**
     * Live subscribers; emptied when the source ends, so later ones get everything by replay.
     */
    private final List<StreamObserver> observers = new ArrayList<>();
    /**
     * Set by the first subscribeActual, so the source is subscribed only once.
     */
    private boolean connected;
    private boolean done;
    private Throwable error;

    public CachedObservable(Observable3 source) {
        this.source = source;
    }

    @Override
    public void subscribeActual(final StreamObserver observer) {
        final boolean connect;
        List<Object> replay;
        boolean finished;
        Throwable failure;
        final Cancellable3 subscription = new Cancellable3() {
            volatile boolean cancelled;

            @Override
            public void cancel() {
                cancelled = true;
                synchronized (CachedObservable.this) {
                    observers.remove(observer);
                }
            }

            @Override
            public boolean isCancelled() {
                return cancelled;
            }
        };
        // The handle comes before replay, so the observer may cancel during it; cancel takes the
        // same lock to leave the live list.
        observer.onSubscribe(subscription);
        // Copying, joining and replaying under one lock means an item stored by onNext, which
        // needs this lock, is either in the copy or reaches the observer live later. Example:
        // after a, b and completion, a late subscriber gets a, b, onComplete here and is not
        // added.
        synchronized (this) {
            replay = new ArrayList<>(values);
            finished = done;
            failure = error;
            if (!finished && !subscription.isCancelled()) {
                observers.add(observer);
            }
            connect = !connected;
            connected = true;
            for (Object value : replay) {
                observer.onNext(value);
            }
            if (finished) {
                if (failure != null) {
                    observer.onError(failure);
                } else {
                    observer.onComplete();
                }
            }
        }
        // Outside the lock, so a source that emits at once can take it in onNext.
        if (connect) {
            source.subscribe(this);
        }
    }

    @Override
    public void onSubscribe(Cancellable3 disposable) {
    }

    @Override
    public void onNext(Object t) {
        List<StreamObserver> current;
        synchronized (this) {
            values.add(t);
            // Copied under the lock and called outside it, so an observer may cancel mid-delivery.
            current = new ArrayList<>(observers);
        }
        for (StreamObserver observer : current) {
            observer.onNext(t);
        }
    }

    @Override
    public void onError(Throwable t) {
        List<StreamObserver> current;
        synchronized (this) {
            error = t;
            done = true;
            current = new ArrayList<>(observers);
            observers.clear();
        }
        for (StreamObserver observer : current) {
            observer.onError(t);
        }
    }

    @Override
    public void onComplete() {
        List<StreamObserver> current;
        synchronized (this) {
            done = true;
            current = new ArrayList<>(observers);
            observers.clear();
        }
        for (StreamObserver observer : current) {
            observer.onComplete();
        }
    }
}
