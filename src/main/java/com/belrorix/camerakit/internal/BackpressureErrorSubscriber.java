/*
 * Relays an upstream stream to one downstream subscriber while enforcing the downstream's demand,
 * which is counted in the AtomicLong this class extends. Upstream is asked for everything at once.
 * Each item is passed on only while that count is above zero; otherwise upstream is cancelled and
 * the stream ends with a MissingBackpressureException. The done flag lets only one terminal signal
 * through, and onSubscribe must run before onNext, which uses upstream.
 */
package com.belrorix.camerakit.internal;

import java.util.concurrent.atomic.AtomicLong;

public final class BackpressureErrorSubscriber extends AtomicLong implements Subscriber, Subscription {
    public Subscription upstream;
    public boolean done;
    public final Subscriber downstream;

    public BackpressureErrorSubscriber(Subscriber subscriber) {
        this.downstream = subscriber;
    }

    @Override
    public final void onNext(Object obj) {
        if (this.done) {
            return;
        }
        // With request(2), two items pass and the count falls to 0, so a third item cancels
        // upstream and ends with an error.
        if (get() != 0) {
            this.downstream.onNext(obj);
            RuntimeChecks.produced(this, 1L);
            return;
        }
        this.upstream.cancel();
        onError(new MissingBackpressureException("could not emit value due to lack of requests"));
    }

    public final void cancel() {
        this.upstream.cancel();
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
    public final void onError(Throwable th) {
        // A second terminal error goes to the global handler, not downstream.
        if (this.done) {
            Plugins.onError(th);
            return;
        }
        this.done = true;
        this.downstream.onError(th);
    }

    @Override
    public final void onSubscribe(Subscription subscription) {
        if (ObjectHelper.validate(this.upstream, subscription)) {
            this.upstream = subscription;
            this.downstream.onSubscribe(this);
            // Upstream is never throttled: all pacing happens here against the downstream's count.
            subscription.request(Long.MAX_VALUE);
        }
    }

    public final void request(long j) {
        // Only valid amounts are added to the count; anything else leaves the count unchanged.
        if (ObjectHelper.isValidRequest(j)) {
            RuntimeChecks.addRequested(this, j);
        }
    }
}
