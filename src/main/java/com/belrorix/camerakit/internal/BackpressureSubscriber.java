/*
 * Forwards items to a downstream subscriber only while it has outstanding demand, and passes every
 * other item to onDrop. The AtomicLong value this object extends is that demand: request adds to
 * it and each forwarded item subtracts one. Upstream is asked for Long.MAX_VALUE once, at
 * subscription. The done flag makes onNext and onComplete ignore anything after the first terminal
 * signal.
 */
package com.belrorix.camerakit.internal;

import java.util.concurrent.atomic.AtomicLong;

public final class BackpressureSubscriber extends AtomicLong implements Subscriber, Subscription {
    public final Subscriber downstream;
    public final ItemConsumer onDrop;
    public Subscription upstream;
    public boolean done;

    public BackpressureSubscriber(Subscriber downstream, ItemConsumer onDrop) {
        this.downstream = downstream;
        this.onDrop = onDrop;
    }

    @Override
    public final void onSubscribe(Subscription subscription) {
        // A second subscription is refused by the validate check. Downstream gets this object as
        // its subscription, so its request and cancel calls come here.
        if (ObjectHelper.validate(this.upstream, subscription)) {
            this.upstream = subscription;
            this.downstream.onSubscribe(this);
            subscription.request(Long.MAX_VALUE);
        }
    }

    @Override
    public final void onNext(Object t) {
        if (!this.done) {
            if (get() != 0L) {
                this.downstream.onNext(t);
                // Lowers the outstanding demand by one after delivery.
                RuntimeChecks.produced(this, 1L);
                return;
            }
            // No outstanding request: the item is dropped and handed to onDrop.
            try {
                this.onDrop.accept(t);
            } catch (Throwable th) {
                // A failing drop handler ends the stream. Fatal errors are rethrown; others cancel
                // upstream and go downstream through onError.
                Checks.throwIfFatal(th);
                this.upstream.cancel();
                onError(th);
            }
        }
    }

    @Override
    public final void onError(Throwable th) {
        // Errors that arrive after a terminal signal go to the global plugin handler instead of
        // downstream.
        if (this.done) {
            Plugins.onError(th);
            return;
        }
        this.done = true;
        this.downstream.onError(th);
    }

    @Override
    public final void onComplete() {
        if (!this.done) {
            this.done = true;
            this.downstream.onComplete();
        }
    }

    @Override
    public final void request(long j) {
        if (ObjectHelper.isValidRequest(j)) {
            RuntimeChecks.addRequested(this, j);
        }
    }

    @Override
    public final void cancel() {
        this.upstream.cancel();
    }
}
