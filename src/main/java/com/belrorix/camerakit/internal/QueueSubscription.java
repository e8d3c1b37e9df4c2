/*
 * Delivers at most one value to a Subscriber once both a positive request and the value have
 * arrived, in either order, using the inherited integer state. States: 0 neither, 1 value waiting,
 * 2 request waiting, 3 delivered, 4 cancelled; 8, 16 and 32 mean fused and empty, fused with a
 * value, and fused and consumed. request and offerInternal race by compareAndSet, so whichever
 * side completes the pair emits onNext then onComplete; in fused mode the subscriber pulls the
 * value through poll instead.
 */
package com.belrorix.camerakit.internal;

public class QueueSubscription extends NonOfferingQueue {

    public final Subscriber subscriber;
    public Object queuedValue;

    public QueueSubscription(Subscriber value) {
        this.subscriber = value;
    }

    @Override
    public final void request(long n) {
        // Requests that ObjectHelper.isPositive rejects are ignored.
        if (ObjectHelper.isPositive(n)) {
            do {
                int currentState = get();
                // Only states 0 and 1 survive the mask; for example 2 & -2 = 2, so a repeated
                // request, delivery, cancellation or fused mode returns at once.
                if ((currentState & -2) != 0) {
                    return;
                }
                if (currentState == 1) {
                    // Claiming 1 to 3 lets only one caller deliver; a lost race means the state
                    // moved, so nothing is emitted.
                    if (compareAndSet(1, 3)) {
                        Object value = this.queuedValue;
                        if (value != null) {
                            this.queuedValue = null;
                            Subscriber subscriber2 = this.subscriber;
                            subscriber2.onNext(value);
                            // Skips onComplete when onNext led to cancellation.
                            if (get() != 4) {
                                subscriber2.onComplete();
                            }
                        }
                    }
                    return;
                }
            } while (!compareAndSet(0, 2));
        }
    }

    @Override
    public void cancel() {
        set(4);
        this.queuedValue = null;
    }

    /**
     * Delegates unchanged to offerInternal.
     */
    public final void offer2(Object value) {
        offerInternal(value);
    }

    @Override
    public final void clear() {
        // Marks the fused value consumed so isEmpty and poll report nothing left.
        lazySet(32);
        this.queuedValue = null;
    }

    public final void offerInternal(Object value) {
        int currentState = get();
        while (true) {
            Subscriber subscriber2 = this.subscriber;
            // Fused mode: stores the value, marks it ready, and signals with onNext(null) so the
            // subscriber fetches it via poll.
            if (currentState == 8) {
                this.queuedValue = value;
                lazySet(16);
                subscriber2.onNext(null);
                if (get() != 4) {
                    subscriber2.onComplete();
                    return;
                }
                return;
            } else if ((currentState & -3) == 0) {
                if (currentState == 2) {
                    // A plain lazySet is enough because 2 leaves only by this path or by cancel.
                    lazySet(3);
                    subscriber2.onNext(value);
                    if (get() != 4) {
                        subscriber2.onComplete();
                        return;
                    }
                    return;
                }
                // The value is stored before publishing state 1 so a request that sees 1 also
                // finds the value.
                this.queuedValue = value;
                if (compareAndSet(0, 1)) {
                    return;
                }
                // The compareAndSet failed: cancellation drops the value, while a concurrent
                // request (state 2) loops back and delivers.
                currentState = get();
                if (currentState == 4) {
                    this.queuedValue = null;
                    return;
                }
            } else {
                // Any other state means a value is already held, delivered or consumed, so this
                // offer is ignored.
                return;
            }
        }
    }

    @Override
    public final boolean isEmpty() {
        // Only state 16 holds an unread fused value.
        return get() != 16;
    }

    @Override
    public final Object poll() {
        if (get() != 16) {
            return null;
        }
        // Moving to 32 makes the next poll return null, so the value is handed out once.
        lazySet(32);
        Object temp = this.queuedValue;
        this.queuedValue = null;
        return temp;
    }

    @Override
    public final int requestFusion(int requestedFusion) {
        // Switches to fused mode for any requested mode and always answers 2.
        lazySet(8);
        return 2;
    }
}
