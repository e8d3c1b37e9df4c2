// Stands for the SDK's subscriber slot of MulticastProcessor: the total its subscriber requested (Long.MIN_VALUE once cancelled) and how many items it got.
package com.belrorix.camerakit.internal;

import java.util.concurrent.atomic.AtomicLong;

public final class MulticastSubscription extends AtomicLong implements Subscription {
    public final Subscriber downstream;
    public final MulticastProcessor parent;
    public long emitted;

    public MulticastSubscription(Subscriber downstream, MulticastProcessor parent) {
        this.downstream = downstream;
        this.parent = parent;
    }

    @Override
    public void request(long n) {
        if (!ObjectHelper.validate(n)) {
            return;
        }
        long current;
        long next;
        do {
            current = get();
            if (current == Long.MIN_VALUE) {
                return;
            }
            next = current + n < 0 ? Long.MAX_VALUE : current + n;
        } while (!compareAndSet(current, next));
        parent.drain();
    }

    @Override
    public void cancel() {
        if (getAndSet(Long.MIN_VALUE) != Long.MIN_VALUE) {
            parent.remove(this);
            parent.drain();
        }
    }
}
