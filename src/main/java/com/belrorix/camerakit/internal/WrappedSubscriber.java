// Stands for the camera SDK's own reactive library: the drop-on-backpressure subscriber (an item that arrives while nothing is requested is dropped).
package com.belrorix.camerakit.internal;

import java.util.concurrent.atomic.AtomicLong;

/**
 * The AtomicLong value this object extends holds the count of items the downstream has requested
 * but not yet received.
 */
public final class WrappedSubscriber extends AtomicLong implements Subscriber, Subscription {
    public final Subscriber downstream;
    public Subscription upstream;
    public boolean done;

    public WrappedSubscriber(Subscriber subscriber) {
        this.downstream = subscriber;
    }

    @Override
    public final void onSubscribe(Subscription subscription) {
        // Only the first subscription is accepted, as ObjectHelper.validate decides.
        if (ObjectHelper.validate(this.upstream, subscription)) {
            this.upstream = subscription;
            this.downstream.onSubscribe(this);
            // The source is asked for unbounded items, and downstream demand is tracked here
            // instead. If the source sends more items than the downstream has requested, the extra
            // items are dropped.
            subscription.request(Long.MAX_VALUE);
        }
    }

    @Override
    public final void onNext(Object item) {
        if (this.done) {
            return;
        }
        // For example, if the downstream requested 2, the first two items go on while the count is
        // non-zero, and any item that arrives at count 0 is discarded.
        if (get() != 0) {
            this.downstream.onNext(item);
            RuntimeChecks.produced(this, 1L);
        }
    }

    @Override
    public final void onError(Throwable error) {
        if (this.done) {
            Plugins.onError(error);
            return;
        }
        this.done = true;
        this.downstream.onError(error);
    }

    @Override
    public final void onComplete() {
        if (this.done) {
            return;
        }
        this.done = true;
        this.downstream.onComplete();
    }

    @Override
    public final void request(long n) {
        // A request that ObjectHelper.isValidRequest rejects does not change the count.
        if (ObjectHelper.isValidRequest(n)) {
            RuntimeChecks.addRequested(this, n);
        }
    }

    @Override
    public final void cancel() {
        // Cancelling passes straight through to the source.
        this.upstream.cancel();
    }
}
