/*
 * Relays signals from upstream to downstream unchanged, and passes itself downstream as the
 * Subscription, so request and cancel travel back upstream.
 */
package com.belrorix.camerakit.internal;

public final class ForwardingSubscriber implements Subscriber, Subscription {

    public final Subscriber downstream;
    public Subscription upstream;

    public ForwardingSubscriber(Subscriber subscriber) {
        this.downstream = subscriber;
    }

    @Override
    public final void request(long j) {
        // upstream stays null until onSubscribe accepts one, so a request or cancel before that
        // throws NullPointerException.
        this.upstream.request(j);
    }

    @Override
    public final void cancel() {
        this.upstream.cancel();
    }

    @Override
    public final void onComplete() {
        this.downstream.onComplete();
    }

    @Override
    public final void onError(Throwable th) {
        this.downstream.onError(th);
    }

    @Override
    public final void onSubscribe(Subscription subscription) {
        // The new subscription is stored and downstream told only when ObjectHelper.validate
        // accepts it against the current upstream; otherwise downstream gets no second
        // onSubscribe.
        if (ObjectHelper.validate(this.upstream, subscription)) {
            this.upstream = subscription;
            this.downstream.onSubscribe(this);
        }
    }

    @Override
    public final void onNext(Object obj) {
        this.downstream.onNext(obj);
    }
}
