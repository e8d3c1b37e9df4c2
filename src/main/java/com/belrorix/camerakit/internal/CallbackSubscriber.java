/*
 * Sits between an upstream Subscription and a downstream Subscriber, running a callback when the
 * subscription arrives and a dispose action when it is cancelled. In onSubscribe the callback sees
 * the raw subscription first. If the callback succeeds, this object is handed downstream as its
 * Subscription, so downstream request and cancel calls pass through here before reaching upstream.
 * The shared upstream field doubles as the cancelled flag: once it holds ObjectHelper.CANCELLED,
 * completion is dropped and errors go to Plugins instead of downstream.
 */
package com.belrorix.camerakit.internal;

public final class CallbackSubscriber implements Subscriber, Subscription {
    public final Subscriber downstream;
    public final ValueConsumer onSubscribeAction;
    public final IoRunnable onDisposeAction;
    public final BoundedPool requestTracker;
    /**
     * Null until onSubscribe stores the accepted subscription, and ObjectHelper.CANCELLED after
     * cancel or after a failed onSubscribe callback.
     */
    public Subscription upstream;

    public CallbackSubscriber(Subscriber flowableSubscriber, ValueConsumer longConsumer, BoundedPool action, IoRunnable action2) {
        this.downstream = flowableSubscriber;
        this.onSubscribeAction = longConsumer;
        this.onDisposeAction = action2;
        this.requestTracker = action;
    }

    @Override // com.belrorix.camerakit.internal.Subscription
    public final void cancel() {
        Subscription subscription = this.upstream;
        Subscription subscription2 = ObjectHelper.CANCELLED;
        // A second cancel sees the CANCELLED sentinel and does nothing, so the dispose action and
        // the upstream cancel run once per sequential use.
        if (subscription != subscription2) {
            this.upstream = subscription2;
            // A failure in the dispose action is reported to Plugins after fatal errors are
            // rethrown, so the upstream cancel below still happens.
            try {
                this.onDisposeAction.run();
            } catch (Throwable th) {
                Checks.throwIfFatal(th);
                Plugins.reportError(th);
            }
            subscription.cancel();
        }
    }

    @Override // com.belrorix.camerakit.internal.Subscriber
    public final void onNext(Object obj) {
        this.downstream.onNext(obj);
    }

    @Override // com.belrorix.camerakit.internal.Subscriber
    public final void onComplete() {
        if (this.upstream != ObjectHelper.CANCELLED) {
            this.downstream.onComplete();
        }
    }

    @Override // com.belrorix.camerakit.internal.Subscriber
    public final void onError(Throwable th) {
        // After cancel the downstream no longer wants signals, so a late error is routed to
        // Plugins rather than lost silently.
        if (this.upstream != ObjectHelper.CANCELLED) {
            this.downstream.onError(th);
        } else {
            Plugins.reportError(th);
        }
    }

    @Override // com.belrorix.camerakit.internal.Subscriber
    public final void onSubscribe(Subscription subscription) {
        Subscriber subscriber = this.downstream;
        try {
            this.onSubscribeAction.accept(subscription);
        } catch (Throwable th) {
            Checks.throwIfFatal(th);
            // When the callback throws, the incoming subscription is cancelled and this object is
            // marked cancelled, so no later signal reaches downstream through the normal path.
            subscription.cancel();
            this.upstream = ObjectHelper.CANCELLED;
            // Downstream must receive onSubscribe before onError, so an empty subscription is
            // passed first.
            subscriber.onSubscribe(EmptySubscription.INSTANCE);
            subscriber.onError(th);
            return;
        }
        // The subscription is stored and this object passed downstream only when
        // ObjectHelper.validate accepts the pair.
        if (ObjectHelper.validate(this.upstream, subscription)) {
            this.upstream = subscription;
            subscriber.onSubscribe(this);
        }
    }

    @Override // com.belrorix.camerakit.internal.Subscription
    public final void request(long j) {
        // Any non-fatal throwable from touching requestTracker is reported to Plugins instead of
        // thrown, and the request still reaches upstream.
        try {
            this.requestTracker.getClass();
        } catch (Throwable th) {
            Checks.throwIfFatal(th);
            Plugins.reportError(th);
        }
        this.upstream.request(j);
    }
}
