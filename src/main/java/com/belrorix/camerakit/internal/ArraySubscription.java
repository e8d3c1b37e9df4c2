// Stands for the SDK's subscription that emits the items of an array on demand; kind 0 serves a subscriber that may refuse items (TouchPredicate), kind 1 a plain one.
package com.belrorix.camerakit.internal;

import java.util.concurrent.atomic.AtomicLong;

public final class ArraySubscription extends AtomicLong implements Subscription {
    public final Subscriber downstream;
    public final Object[] array;
    public final int kind;
    public int index;
    public volatile boolean cancelled;

    public ArraySubscription(Subscriber downstream, Object[] array, int kind) {
        this.downstream = downstream;
        this.array = array;
        this.kind = kind;
    }

    @Override
    public void request(long n) {
        // Where another call is already emitting, it sees the added demand.
        if (ObjectHelper.validate(n) && RuntimeChecks.addRequested(this, n) == 0) {
            emit(n);
        }
    }

    private void emit(long demand) {
        Object[] items = this.array;
        int length = items.length;
        int i = this.index;
        long emitted = 0;
        while (true) {
            while (emitted != demand && i != length) {
                if (cancelled) {
                    return;
                }
                Object item = items[i];
                if (item == null) {
                    downstream.onError(new NullPointerException("The element at index " + i + " is null"));
                    return;
                }
                if (kind == 0) {
                    // A refused item costs no demand.
                    if (((TouchPredicate) downstream).accepts(item)) {
                        emitted++;
                    }
                } else {
                    downstream.onNext(item);
                    emitted++;
                }
                i++;
            }
            if (i == length) {
                if (!cancelled) {
                    downstream.onComplete();
                }
                return;
            }
            demand = get();
            if (emitted == demand) {
                this.index = i;
                demand = addAndGet(-emitted);
                if (demand == 0) {
                    return;
                }
                emitted = 0;
            }
        }
    }

    @Override
    public void cancel() {
        cancelled = true;
    }
}
