/*
 * Delivers notifications to one Subscriber with request-counted backpressure, using the inherited
 * AtomicLong value as the number of items still requested. request adds to that count, and test
 * hands one item, completion or error to the subscriber and reports whether delivery should stop.
 * cancel detaches the emitter from its PublishSubject4. emit sends the first value through a lock,
 * then sets fusing so that later values go straight to test. While draining is set, emit hands
 * values to the pending object instead, and drain passes that object to this emitter until none is
 * left or the emitter is cancelled.
 */
package com.belrorix.camerakit.internal;

import java.util.concurrent.atomic.AtomicLong;

public final class SubscriptionEmitter extends AtomicLong implements Subscription, ItemPredicate {
    /**
     * Being volatile, a cancel from another thread is seen by the unlocked checks in test, drain
     * and emit.
     */
    public volatile boolean cancelled;
    public long lastRequested;
    public boolean done;
    public boolean draining;
    public com.google.android.gms.common.api.internal.d0_2 pendingQueue;
    public boolean fusing;
    public final Subscriber source;
    public final PublishSubject4 subscriber;

    public SubscriptionEmitter(Subscriber subscriber, PublishSubject4 publishSubject4) {
        this.source = subscriber;
        this.subscriber = publishSubject4;
    }

    @Override
    public final void request(long n) {
        // Amounts rejected by ObjectHelper.validate leave the count unchanged.
        if (ObjectHelper.validate(n)) {
            Preconditions.addCap(this, n);
        }
    }

    @Override
    public final void cancel() {
        // Later calls from the same thread find the flag already set and do nothing.
        if (!this.cancelled) {
            this.cancelled = true;
            this.subscriber.remove(this);
        }
    }

    @Override
    public final boolean test(Object obj) {
        // True means stop delivering, because the emitter is cancelled, has terminated, or has
        // failed for lack of requests; false means more items may follow.
        if (this.cancelled) {
            return true;
        }
        if (obj == NotificationComplete.COMPLETE) {
            this.source.onComplete();
            return true;
        } else if (obj instanceof ErrorNotification) {
            this.source.onError(((ErrorNotification) obj).error);
            return true;
        } else {
            long j = get();
            if (j != 0) {
                this.source.onNext(obj);
                // Long.MAX_VALUE stands for an unbounded request, so the count is left alone;
                // otherwise each delivered item uses up one request.
                if (j != Long.MAX_VALUE) {
                    decrementAndGet();
                }
                return false;
            }
            // With no request outstanding, the item is not dropped silently: the emitter cancels
            // itself and reports MissingBackpressureException.
            cancel();
            this.source.onError(new MissingBackpressureException("Could not deliver value due to lack of requests"));
            return true;
        }
    }

    public final void drain() {
        while (!this.cancelled) {
            com.google.android.gms.common.api.internal.d0_2 d0_2;
            // Pending work is taken and cleared under the lock but processed outside it, and
            // draining is reset in the same locked block that finds no work, so emit's check of
            // draining and drain's exit cannot interleave.
            synchronized (this) {
                d0_2 = this.pendingQueue;
                if (d0_2 == null) {
                    this.draining = false;
                    return;
                }
                this.pendingQueue = null;
            }
            d0_2.d(this);
        }
    }

    public final void emit(Object obj, long j) {
        com.google.android.gms.common.api.internal.d0_2 d0_2;
        if (!this.cancelled) {
            if (!this.fusing) {
                synchronized (this) {
                    if (!this.cancelled) {
                        // A value tagged with lastRequested is ignored; any other value goes to
                        // the pending object while a drain runs, or else sets done and is
                        // delivered directly.
                        if (this.lastRequested != j) {
                            if (this.draining) {
                                d0_2 = this.pendingQueue;
                                if (d0_2 == null) {
                                    d0_2 = new com.google.android.gms.common.api.internal.d0_2(3, (byte) 0);
                                    this.pendingQueue = d0_2;
                                }
                                d0_2.e(obj);
                                return;
                            }
                            this.done = true;
                        } else {
                            return;
                        }
                    } else {
                        return;
                    }
                }
                // Set outside the lock, so only the first emit takes the locked path and every
                // later emit calls test directly.
                this.fusing = true;
            }
            test(obj);
        }
    }
}
