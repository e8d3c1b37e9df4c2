/*
 * Relays events in one of two modes, fixed by which constructor is used. Built with a
 * StreamObserver, it accepts a Subscription, requests items without bound and forwards onNext,
 * onError and onComplete to that observer. Built with a Subscriber, it accepts a Disposable
 * upstream and passes a single onSuccess value to the inherited complete. cancel and isCancelled
 * both rely on the CANCELLED sentinel stored in subscription.
 */
package com.belrorix.camerakit.internal;

public final class DisposableSubscriber extends SingleValueSubscription implements Subscriber, Cancellable3, SingleObserver {
    public Subscription subscription;
    public final StreamObserver actual;
    public Disposable upstream;

    public DisposableSubscriber(StreamObserver actual) {
        super(null);
        this.actual = actual;
    }

    public DisposableSubscriber(Subscriber subscriber) {
        super(subscriber);
        this.actual = null;
    }

    @Override
    public final void onComplete() {
        this.actual.onComplete();
    }

    @Override
    public final void onError(Throwable th) {
        if (this.actual == null) {
            this.subscriber.onError(th);
            return;
        }
        this.actual.onError(th);
    }

    @Override
    public final void onNext(Object obj) {
        this.actual.onNext(obj);
    }

    @Override
    public final void onSubscribe(Subscription newSubscription) {
        if (ObjectHelper.validate(this.subscription, newSubscription)) {
            this.subscription = newSubscription;
            // The observer receives this wrapper before request is made, so it can cancel before
            // any item is requested.
            this.actual.onSubscribe(this);
            newSubscription.request(Long.MAX_VALUE);
        }
    }

    @Override
    public final void onSubscribe(Disposable disposable) {
        if (DisposableHelper.validate(this.upstream, disposable)) {
            this.upstream = disposable;
            this.subscriber.onSubscribe(this);
        }
    }

    @Override
    public final void onSuccess(Object value) {
        complete(value);
    }

    @Override
    public final void cancel() {
        // A null actual marks the single-value mode. In that mode, cancel clears the queued value
        // and disposes the upstream instead of cancelling a subscription.
        if (this.actual == null) {
            set(4);
            queuedValue = null;
            this.upstream.dispose();
            this.subscription = ObjectHelper.CANCELLED;
            return;
        }
        this.subscription.cancel();
        this.subscription = ObjectHelper.CANCELLED;
    }

    @Override
    public final boolean isCancelled() {
        return this.subscription == ObjectHelper.CANCELLED;
    }
}
