/*
 * Sits between an upstream Subscription and a downstream Subscriber, handing itself downstream as
 * the subscription. Demand and cancellation pass straight to upstream, isEmpty and clear to the
 * upstream's queue, and the done flag lets at most one terminal event reach downstream, with later
 * errors sent to Plugins.onError.
 */
package com.belrorix.camerakit.internal;

public abstract class BasicFuseableObserver2 implements Subscriber, QueueSubscription {
    public final Subscriber downstream;
    public QueueSubscription queue;
    public boolean done;
    public int sourceMode;

    public Subscription upstream;


    public BasicFuseableObserver2(Subscriber downstream) {
        this.downstream = downstream;
    }

    @Override
    public final void request(long n) {
        upstream.request(n);
    }

    @Override
    public final void cancel() {
        upstream.cancel();
    }

    @Override
    public final boolean isEmpty() {
        return queue.isEmpty();
    }

    @Override
    public final void clear() {
        queue.clear();
    }

    @Override
    public final void onSubscribe(Subscription s) {
        // The upstream is kept, and downstream told, only when ObjectHelper.validate returns true.
        if (ObjectHelper.validate(upstream, s)) {
            upstream = s;
            // queue is set only for a QueueSubscription upstream; otherwise it stays null and
            // requestFusion answers 0.
            if (s instanceof QueueSubscription) {
                queue = (QueueSubscription) s;
            }

            downstream.onSubscribe(this);
        }
    }

    @Override
    public final void onError(Throwable t) {
        if (done) {
            Plugins.onError(t);
        } else {
            done = true;
            downstream.onError(t);
        }
    }

    @Override
    public final void onComplete() {
        if (!done) {
            done = true;
            downstream.onComplete();
        }
    }


    @Override
    public final boolean offer(Object value) {
        // Values come only from upstream, so offering into this queue is refused.
        throw new UnsupportedOperationException("Should not be called!");
    }

    @Override
    public final int requestFusion(int mode) {
        FusedQueue qs = queue;
        // Fusion is asked of upstream only when a queue exists and bit 4 of mode is clear: mode 3
        // is passed on, mode 7 gets 0. A non-zero answer is kept in sourceMode.
        if (qs != null && (mode & 4) == 0) {
            int m = qs.requestFusion(mode);
            if (m != 0) {
                sourceMode = m;
            }
            return m;
        }
        return 0;
    }
}
