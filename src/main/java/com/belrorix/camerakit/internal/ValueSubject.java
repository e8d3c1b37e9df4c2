/*
 * Keeps the latest value in an atomic reference and the live observers in a copy-on-write list.
 * onNext stores the value before pushing it to each listed observer. subscribeActual lists the
 * observer, hands it a cancel handle that unlists it, and then replays the stored value.
 */
package com.belrorix.camerakit.internal;

import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Holds the latest value; each new observer gets it first, then every later one.
 */
public final class ValueSubject extends Observable3 {
    /**
     * Null means nothing has been stored yet, so new subscribers get no replay.
     */
    public final AtomicReference<Object> value = new AtomicReference<>();
    private final CopyOnWriteArrayList<StreamObserver> observers = new CopyOnWriteArrayList<>();

    public static ValueSubject createDefault(Object defaultValue) {
        ValueSubject subject = new ValueSubject();
        subject.value.set(defaultValue);
        return subject;
    }

    public Object get() {
        return value.get();
    }

    /**
     * The value is stored before dispatch, so an observer that subscribes during the loop still
     * gets the new value through its replay.
     */
    public void onNext(Object next) {
        value.set(next);
        // The copy-on-write list iterates a snapshot, so observers added or removed during this
        // pass do not change who receives it.
        for (StreamObserver observer : observers) {
            observer.onNext(next);
        }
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
        Object current = value.get();
        // Stays null until createDefault or onNext sets a value; until then a new observer waits
        // for the next onNext.
        if (current != null) {
            observer.onNext(current);
        }
    }
}
