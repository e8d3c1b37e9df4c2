/*
 * Collects each Pair2 from onNext into a LinkedHashSet, so repeats collapse and first-arrival
 * order is kept, then hands the whole set to downstream.c_3 on completion. Setting collected to
 * null marks the end: later onNext and onComplete calls are ignored, and a later error goes to
 * Plugins.onError.
 */
package com.belrorix.camerakit.internal;

import java.util.LinkedHashSet;

public final class SetCollectingSubscriber implements Subscriber, Cancellable3 {

    public final SingleObserver downstream;
    public LinkedHashSet collected;
    public Subscription subscription;

    public SetCollectingSubscriber(SingleObserver downstream, LinkedHashSet collected) {
        this.downstream = downstream;
        this.collected = collected;
    }

    @Override
    public final void cancel() {
        this.subscription.b();
        this.subscription = ObjectHelper.CANCELLED;
    }

    /**
     * True once subscription is the CANCELLED marker, which cancel, onComplete and onError all
     * install.
     */
    @Override
    public final boolean isCancelled() {
        return this.subscription == ObjectHelper.CANCELLED;
    }

    @Override
    public final void onComplete() {
        LinkedHashSet collected = this.collected;
        if(collected != null) {
            this.collected = null;
            this.subscription = ObjectHelper.CANCELLED;
            this.downstream.c_3(collected);
        }
    }

    @Override
    public final void onError(Throwable error) {
        if(this.collected != null) {
            this.collected = null;
            this.subscription = ObjectHelper.CANCELLED;
            this.downstream.e(error);
            return;
        }
        Plugins.onError(error);
    }

    @Override
    public final void onNext(Object value) {
        LinkedHashSet collected = this.collected;
        if(collected != null) {
            try {
                // A value that is not a Pair2 throws here; the catch calls b on the subscription
                // and routes the error through onError while collected is still set, so downstream
                // receives it.
                Pair2 next = (Pair2)value;
                Intrinsics.G(next, "next");
                collected.add(next);
                this.collected = collected;
            }
            catch(Throwable error) {
                Assertions.A(error);
                this.subscription.b();
                this.onError(error);
            }
        }
    }

    @Override
    public final void onSubscribe(Subscription subscription) {
        // Only if ObjectHelper.e accepts the new subscription is it stored and this subscriber
        // passed to downstream.g, after which a receives Long.MAX_VALUE.
        if(ObjectHelper.e(this.subscription, subscription)) {
            this.subscription = subscription;
            this.downstream.g(this);
            subscription.a(0x7FFFFFFFFFFFFFFFL);
        }
    }
}
