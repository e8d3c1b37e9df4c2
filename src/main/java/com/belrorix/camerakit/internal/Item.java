/*
 * Buffers values for one source feeding a shared ArraySubscriber, calling parent.drain on values,
 * completion and accepted errors. The queue is either the source's own fused queue or a
 * SingleProducerQueue sized to prefetch. Demand is replenished upstream in batches through
 * request.
 */
package com.belrorix.camerakit.internal;

import java.util.concurrent.atomic.AtomicReference;

public final class Item extends AtomicReference<Subscription> implements Subscriber, ValueObserver, Subscription {
    public final ArraySubscriber parent;
    public final int prefetch;
    public final int limit;

    public long produced;
    public SimpleQueue queue;

    public volatile boolean done;
    public int fusionMode;

    public Item(ArraySubscriber parent, int prefetch) {
        this.parent = parent;
        this.prefetch = prefetch;
        // limit is three quarters of prefetch rounded up: prefetch 16 gives 16 - 4 = 12, and
        // prefetch 3 gives 3 - 0 = 3.
        this.limit = prefetch - (prefetch >> 2);
    }

    @Override
    public void onSubscribe(Subscription s) {
        if (ObjectHelper.setOnce(this, s)) {
            if (s instanceof QueueSubscription) {
                QueueSubscription qs = (QueueSubscription) s;

                int fusionMode = qs.requestFusion(7);

                // Mode 1: the source queue already holds every value, so this item is done at once.
                if (fusionMode == 1) {
                    this.fusionMode = fusionMode;
                    queue = qs;

                    done = true;

                    parent.drain();
                    return;
                }

                // Mode 2: values are taken from the source queue instead of being offered here.
                if (fusionMode == 2) {
                    this.fusionMode = fusionMode;
                    queue = qs;

                    s.request(prefetch);
                    return;
                }
            }
            queue = new SingleProducerQueue(prefetch);

            s.request(prefetch);
        }
    }

    @Override
    public void onNext(Object value) {
        if (fusionMode != 2) {
            queue.offer(value);
        }
        parent.drain();
    }

    @Override
    public void onError(Throwable t) {
        ArraySubscriber p = parent;
        // Only when the parent's error collector accepts the throwable is this item marked done
        // and the parent drained.
        if (p.errors.addThrowable(t)) {
            done = true;
            p.drain();
        }
    }

    @Override
    public void onComplete() {
        done = true;
        parent.drain();
    }

    @Override
    public void request(long n) {
        // Consumed counts accumulate in produced until they reach limit, then are requested
        // upstream at once. With limit 12, request(5) stores 5, and request(8) sends 13 and resets
        // produced to 0. Mode 1 sources never get requests.
        if (fusionMode != 1) {
            long p = produced + n;
            if (p >= limit) {
                produced = 0L;
                get().request(p);
            } else {
                produced = p;
            }
        }
    }

    @Override
    public void cancel() {
        ObjectHelper.cancel(this);
    }
}
