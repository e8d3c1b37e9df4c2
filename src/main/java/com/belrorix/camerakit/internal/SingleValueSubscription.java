// Stands for the camera SDK reactive layer's one-value subscription base: it holds the downstream
// subscriber and the value that waits for a request, and hands on that value and the end once both
// the value and a request have come (state 4: cancelled).
package com.belrorix.camerakit.internal;

import java.util.concurrent.atomic.AtomicInteger;

public class SingleValueSubscription extends AtomicInteger implements Subscription {
    static final int EMPTY = 0;
    static final int HAS_VALUE = 1;
    static final int REQUESTED = 2;
    static final int DONE = 3;
    static final int CANCELLED = 4;

    public final Subscriber subscriber;
    public Object queuedValue;

    public SingleValueSubscription(Subscriber subscriber) {
        this.subscriber = subscriber;
    }

    /** The one value: handed on at once if it was requested, else kept until it is. */
    public final void complete(Object value) {
        while (true) {
            int state = get();
            if (state == REQUESTED) {
                if (compareAndSet(REQUESTED, DONE)) {
                    emit(value);
                }
                return;
            }
            if (state != EMPTY) {
                return;
            }
            this.queuedValue = value;
            if (compareAndSet(EMPTY, HAS_VALUE)) {
                return;
            }
            this.queuedValue = null;
        }
    }

    @Override
    public void request(long n) {
        if (!ObjectHelper.validate(n)) {
            return;
        }
        while (true) {
            int state = get();
            if (state == HAS_VALUE) {
                if (compareAndSet(HAS_VALUE, DONE)) {
                    Object value = this.queuedValue;
                    this.queuedValue = null;
                    emit(value);
                }
                return;
            }
            if (state != EMPTY || compareAndSet(EMPTY, REQUESTED)) {
                return;
            }
        }
    }

    @Override
    public void cancel() {
        set(CANCELLED);
        this.queuedValue = null;
    }

    private void emit(Object value) {
        this.subscriber.onNext(value);
        if (get() != CANCELLED) {
            this.subscriber.onComplete();
        }
    }
}
