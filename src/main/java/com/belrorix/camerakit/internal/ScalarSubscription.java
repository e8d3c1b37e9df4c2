/*
 * Delivers one value and then completion through a state machine held in the AtomicInteger: START,
 * ON_NEXT, ON_COMPLETE or CANCELLED. run is the emission step, and cancel may come at any point.
 */
package com.belrorix.camerakit.internal;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Emits one value to an observer, then completes, unless cancelled first.
 */
public final class ScalarSubscription extends AtomicInteger implements Cancellable3, Runnable {
    private static final int START = 0;
    private static final int ON_NEXT = 1;
    private static final int ON_COMPLETE = 2;
    private static final int CANCELLED = 3;

    public final StreamObserver observer;
    public final Object value;

    public ScalarSubscription(StreamObserver observer, Object value) {
        this.observer = observer;
        this.value = value;
    }

    @Override
    public void cancel() {
        set(CANCELLED);
    }

    @Override
    public boolean isCancelled() {
        return get() == CANCELLED;
    }

    @Override
    public void run() {
        // Only the caller whose compare-and-set wins emits, so a second run does nothing.
        if (get() == START && compareAndSet(START, ON_NEXT)) {
            observer.onNext(value);
            // A cancel made during onNext turns the state into CANCELLED, which skips onComplete.
            if (get() == ON_NEXT) {
                lazySet(ON_COMPLETE);
                observer.onComplete();
            }
        }
    }
}
