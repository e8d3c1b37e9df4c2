// Stands for the camera SDK's replay subscription: one subscriber's place in a replay buffer and its outstanding demand (Long.MIN_VALUE once cancelled).
package com.belrorix.camerakit.internal;

import java.util.concurrent.atomic.AtomicLong;

public final class ReplaySubscription extends AtomicLong implements Subscription, Cancellable3 {
    public final ReplaySubscriber parent;
    public final Subscriber downstream;
    /** The buffer node this subscriber replays from next; null before the first replay. */
    public ReplayNode node;
    /** The total ever requested, which the parent requests upstream. */
    public final AtomicLong requested = new AtomicLong();
    public boolean emitting;
    public boolean missed;

    public ReplaySubscription(ReplaySubscriber parent, Subscriber downstream) {
        this.parent = parent;
        this.downstream = downstream;
    }

    @Override
    public void request(long n) {
        if (n <= 0L) {
            Plugins.onError(new IllegalArgumentException("n > 0 required but it was " + n));
            return;
        }
        long current;
        long next;
        do {
            current = get();
            if (current == Long.MIN_VALUE || current == Long.MAX_VALUE) {
                return;
            }
            next = current + n < 0L ? Long.MAX_VALUE : current + n;
        } while (!compareAndSet(current, next));
        long total;
        long updated;
        do {
            total = requested.get();
            updated = total + n < 0L ? Long.MAX_VALUE : total + n;
        } while (!requested.compareAndSet(total, updated));
        parent.drain();
        ((ReplayBuffer) parent.buffer).drain(this);
    }

    @Override
    public void cancel() {
        if (getAndSet(Long.MIN_VALUE) != Long.MIN_VALUE) {
            parent.remove(this);
            parent.drain();
            node = null;
        }
    }

    @Override
    public boolean isCancelled() {
        return get() == Long.MIN_VALUE;
    }
}
