/*
 * Maps each upstream item through mapper before handing it downstream; the adapter is itself the
 * Subscription downstream gets, passing request and cancel to upstream, and done stops signals
 * after a terminal one.
 */
package com.belrorix.camerakit.internal;

import java.util.Objects;

/** The camera SDK's mapping subscriber: hands each item on to its subscriber through the mapper, and passes requests and cancellation up. */
public final class SubscriberAdapter implements Subscriber, ValueObserver, Subscription {
    public final Subscriber downstream;
    public final Function3 mapper;
    public Subscription upstream;
    public boolean done;

    public SubscriberAdapter(Subscriber downstream, Function3 mapper) {
        this.downstream = downstream;
        this.mapper = mapper;
    }

    @Override
    public final void onSubscribe(Subscription subscription) {
        // Stored first because downstream may call request from inside onSubscribe, and request
        // reads upstream.
        this.upstream = subscription;
        downstream.onSubscribe(this);
    }

    @Override
    public final void onNext(Object item) {
        if (done) {
            return;
        }
        Object mapped;
        try {
            // A null result counts as a mapper failure: it becomes a NullPointerException,
            // upstream is cancelled and the error goes downstream, ending the stream.
            mapped = Objects.requireNonNull(mapper.apply(item), "The mapper function returned a null value.");
        } catch (Throwable th) {
            Checks.throwIfFatal(th);
            upstream.cancel();
            onError(th);
            return;
        }
        downstream.onNext(mapped);
    }

    @Override
    public final void onError(Throwable error) {
        if (done) {
            // An error after termination cannot go downstream, so it is handed to Plugins.onError
            // instead.
            Plugins.onError(error);
            return;
        }
        done = true;
        downstream.onError(error);
    }

    @Override
    public final void onComplete() {
        if (!done) {
            done = true;
            downstream.onComplete();
        }
    }

    @Override
    public final void request(long n) {
        upstream.request(n);
    }

    @Override
    public final void cancel() {
        upstream.cancel();
    }
}
