/*
 * Receives one inner source on behalf of a SwitchMapSubscriber2 parent and is tagged with the
 * index it was created under. It queues items for the parent to drain. Each signal is acted on
 * only while that index still equals the parent's current index, so a superseded inner cannot feed
 * items or completion to the parent.
 */
package com.belrorix.camerakit.internal;

import java.util.concurrent.atomic.AtomicReference;

public final class ConcatInnerSubscriber extends AtomicReference implements Subscriber {
    public final SwitchMapSubscriber2 parent;
    public final long index;
    public final int prefetch;

    public volatile SimpleQueue queue;
    public volatile boolean done;

    public int sourceMode;

    public ConcatInnerSubscriber(SwitchMapSubscriber2 parent, long index, int prefetch) {
        this.parent = parent;
        this.index = index;
        this.prefetch = prefetch;
    }

    @Override
    public final void onSubscribe(Subscription subscription) {
        if (SubscriptionHelper.setOnce(this, subscription)) {
            if (subscription instanceof QueueSubscription) {
                FusedQueue fuseable = (QueueSubscription) subscription;
                int m = fuseable.requestFusion(7);
                // In mode 1 the subscription itself is the queue and nothing is requested. The
                // subscriber is marked done and the parent drains at once.
                if (m == 1) {
                    sourceMode = m;
                    queue = fuseable;
                    done = true;
                    parent.drain();
                    return;
                } else
                if (m == 2) {
                    sourceMode = m;
                    queue = fuseable;
                    subscription.request(prefetch);
                    return;
                }
            }
            queue = new SingleProducerQueue(prefetch);
            subscription.request(prefetch);
        }
    }

    @Override
    public final void onNext(Object t) {
        SwitchMapSubscriber2 p = parent;
        if (index == p.index) {
            if (sourceMode == 0) {
                // A failed offer means more items arrived than the prefetch-sized queue can hold,
                // and it is reported as a backpressure error through this subscriber's own
                // onError.
                if (!queue.offer(t)) {
                    onError(new MissingBackpressureException("Queue full?!"));
                    return;
                }
            }
            p.drain();
        }
    }

    @Override
    public final void onError(Throwable t) {
        SwitchMapSubscriber2 p = parent;
        if (index == p.index) {
            // Only an error that addThrowable accepts cancels the parent's upstream and marks both
            // done. A rejected error, or any error from a superseded inner, goes to
            // Plugins.onError instead.
            if (ExceptionHelper.addThrowable(p.errors, t)) {
                p.upstream.cancel();
                p.done = true;
                done = true;
                p.drain();
            } else {
                Plugins.onError(t);
            }
        } else {
            Plugins.onError(t);
        }
    }

    @Override
    public final void onComplete() {
        SwitchMapSubscriber2 p = parent;
        if (index == p.index) {
            done = true;
            p.drain();
        }
    }
}
