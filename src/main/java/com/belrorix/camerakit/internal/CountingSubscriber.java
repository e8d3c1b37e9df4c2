package com.belrorix.camerakit.internal;

/**
 * Turns a stream into a single result by requesting one value and handing the value that arrives
 * while remaining is 0 to onSuccess. It then cancels upstream. Completion before any value becomes
 * onComplete, and the first error becomes onError. done guards downstream so it sees at most one
 * terminal call; later errors go to Plugins.onError. isCancelled reads upstream being the
 * CANCELLED marker, which every terminal path sets.
 */
public final class CountingSubscriber implements Subscriber, Cancellable3 {

    /**
     * The downstream observer.
     */
    public final MaybeObserver downstream;

    /**
     * The upstream subscription.
     */
    public Subscription upstream;

    /**
     * Number of values passed over so far.
     */
    public long remaining;

    /**
     * Set once the value or a terminal event was delivered downstream.
     */
    public boolean done;

    public CountingSubscriber(final MaybeObserver downstream) {
        this.downstream = downstream;
    }

    @Override
    public final void onNext(final Object object) {
        if (done) {
            return;
        }
        final long remaining = this.remaining;
        // With remaining at its starting 0, the first onNext is the result: done is set, upstream
        // is cancelled and onSuccess fires. A nonzero count is instead incremented and the value
        // dropped.
        if (remaining == 0L) {
            done = true;
            upstream.cancel();
            // Storing CANCELLED makes isCancelled true. Because done is already set, a later
            // onComplete cannot reach downstream.
            upstream = ObjectHelper.CANCELLED;
            downstream.onSuccess(object);
        } else {
            this.remaining = remaining + 1L;
        }
    }

    @Override
    public final void cancel() {
        upstream.cancel();
        upstream = ObjectHelper.CANCELLED;
    }

    @Override
    public final void onComplete() {
        upstream = ObjectHelper.CANCELLED;
        if (!done) {
            done = true;
            downstream.onComplete();
        }
    }

    @Override
    public final void onError(final Throwable throwable) {
        if (done) {
            // After a terminal event downstream must not get a second one, so a late error goes to
            // the global handler instead.
            Plugins.onError(throwable);
        } else {
            done = true;
            upstream = ObjectHelper.CANCELLED;
            downstream.onError(throwable);
        }
    }

    @Override
    public final void onSubscribe(final Subscription subscription) {
        // Only a subscription that validate accepts is stored, passed downstream as this, and
        // asked for exactly one value.
        if (ObjectHelper.validate(upstream, subscription)) {
            upstream = subscription;
            downstream.onSubscribe(this);
            subscription.request(1L);
        }
    }

    @Override
    public final boolean isCancelled() {
        return upstream == ObjectHelper.CANCELLED;
    }

}
