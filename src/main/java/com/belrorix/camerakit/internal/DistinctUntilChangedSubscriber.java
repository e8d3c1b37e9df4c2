/*
 * Observer stage that drops an item when the comparer reports it matches the item just before it,
 * and forwards the rest downstream. onNext filters pushed items. In fused mode, poll applies the
 * same filter to queued items. Both paths share hasValue and lastValue.
 */
package com.belrorix.camerakit.internal;

public final class DistinctUntilChangedSubscriber extends BasicFuseableObserver {
    public final Comparer comparer;
    public boolean hasValue;
    public Object lastValue;

    public DistinctUntilChangedSubscriber(Observer2 observer, Comparer comparer) {
        super(observer);
        this.comparer = comparer;
    }

    @Override
    public final void onNext(Object obj) {
        if (!this.done) {
            if (this.fusionMode != 0) {
                this.downstream.onNext(obj);
                return;
            }
            try {
                if (this.hasValue) {
                    // lastValue is updated before the skip check, so comparison is always against
                    // the immediate predecessor. With equality as the comparer, the input A, A, B
                    // forwards A and then B.
                    boolean same = this.comparer.test(this.lastValue, obj);
                    this.lastValue = obj;
                    if (same) {
                        return;
                    }
                } else {
                    this.hasValue = true;
                    this.lastValue = obj;
                }
            } catch (Throwable th) {
                Assertions.throwIfFatal(th);
                this.upstreamSubscription.cancel();
                onError(th);
                return;
            }
            this.downstream.onNext(obj);
        }
    }

    @Override
    public final Object poll() {
        // Loops past duplicates until it finds a distinct item, or returns null once the queue is
        // empty.
        while (true) {
            Object poll = this.queue.poll();
            if (poll == null) {
                return null;
            }
            if (!this.hasValue) {
                this.hasValue = true;
                this.lastValue = poll;
                return poll;
            }
            if (!this.comparer.test(this.lastValue, poll)) {
                this.lastValue = poll;
                return poll;
            }
            this.lastValue = poll;
        }
    }
}
