/*
 * Turns a stream into a single result. It requests every element and keeps the first. On
 * completion it passes that element to onSuccess, or calls onError with NoSuchElementException if
 * none arrived. A second element cancels the subscription and reports IllegalArgumentException
 * instead. The done flag lets only the first terminal event through, and later errors go to
 * Plugins.onError.
 */
package com.belrorix.camerakit.internal;

import java.util.NoSuchElementException;

public final class SingleElementSubscriber implements Subscriber, Cancellable3 {

    public boolean done;
    public final SingleObserver downstream;
    public Object value;
    public Subscription subscription;

    public SingleElementSubscriber(SingleObserver SingleObserver) {
        this.downstream = SingleObserver;
    }

    @Override
    public final void onNext(Object obj) {
        if (!this.done) {
            // For elements A then B: A is stored, B finds value set, so done is set, the
            // subscription is cancelled and the error is sent; a later onComplete is then ignored.
            if (this.value != null) {
                this.done = true;
                cancel();
                this.downstream.onError(new IllegalArgumentException("Sequence contains more than one element!"));
                return;
            }
            this.value = obj;
        }
    }

    @Override
    public final void cancel() {
        // This needs onSubscribe to have run first, because before that subscription is null.
        this.subscription.cancel();
        this.subscription = ObjectHelper.CANCELLED;
    }

    @Override
    public final void onComplete() {
        if (!this.done) {
            this.done = true;
            this.subscription = ObjectHelper.CANCELLED;
            Object obj = this.value;
            this.value = null;
            if (obj == null) {
                obj = null;
            }
            SingleObserver SingleObserver = this.downstream;
            if (obj != null) {
                SingleObserver.onSuccess(obj);
            } else {
                SingleObserver.onError(new NoSuchElementException());
            }
        }
    }

    @Override
    public final void onError(Throwable error) {
        if (this.done) {
            Plugins.onError(error);
            return;
        }
        this.done = true;
        this.subscription = ObjectHelper.CANCELLED;
        this.downstream.onError(error);
    }

    @Override
    public final void onSubscribe(Subscription b) {
        if (ObjectHelper.validate(this.subscription, b)) {
            this.subscription = b;
            this.downstream.onSubscribe(this);
            // An unbounded request is made only after the downstream has received this handle.
            b.request(Long.MAX_VALUE);
        }
    }

    @Override
    public final boolean isCancelled() {
        return this.subscription == ObjectHelper.CANCELLED;
    }
}
