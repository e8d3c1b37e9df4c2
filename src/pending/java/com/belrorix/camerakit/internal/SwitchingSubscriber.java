/*
 * A Subscriber that is itself an AtomicReference holding its upstream Subscription; some picks one
 * of two roles for source. With 0 it serves a RefCountSubscriber. The first item cancels this
 * subscription, either that item or completion releases the RefCountSubscriber from its
 * observable, and errors go downstream. Any other value serves a DrainingSubscriber: each signal
 * disposes that subscriber's upstream, and only the first caller drains the collected errors.
 */
package com.belrorix.camerakit.internal;

import java.util.concurrent.atomic.AtomicReference;

public final class SwitchingSubscriber extends AtomicReference implements Subscriber {
    public final Number source;
    public final int some;
    public SwitchingSubscriber(Number number, int i) {
        super();
        this.some = i;
        this.source = number;
    }
    @Override
    public final void onComplete() {
        switch (this.some) {
            case 0:
                // Once onNext has stored CANCELLED, completion is ignored, so a release already
                // done there is not repeated.
                if (get() != ObjectHelper.CANCELLED) {
                    RefCountSubscriber refCountSubscriber = (RefCountSubscriber) this.source;
                    ((RefCountObservable) refCountSubscriber.observable).release(refCountSubscriber);
                    return;
                }
                return;
            default:
                DrainingSubscriber drainingSubscriber = (DrainingSubscriber) this.source;
                ObjectHelper.dispose(drainingSubscriber.upstream);
                Subscriber subscriber = drainingSubscriber.subscriber;
                ErrorCollector errors = drainingSubscriber.errors;
                // A getAndIncrement() result of 0 means no other signal is draining, so only that
                // caller delivers the collected errors to the subscriber.
                if (drainingSubscriber.getAndIncrement() == 0) {
                    errors.drain(subscriber);
                    return;
                }
                return;
        }
    }
    @Override
    public final void onError(Throwable th) {
        switch (this.some) {
            case 0:
                if (get() != ObjectHelper.CANCELLED) {
                    ((RefCountSubscriber) this.source).subscriber.onError(th);
                    return;
                } else {
                    // After cancellation the error has no downstream here and goes to
                    // Plugins.onError instead.
                    Plugins.onError(th);
                    return;
                }
            default:
                DrainingSubscriber drainingSubscriber = (DrainingSubscriber) this.source;
                ObjectHelper.dispose(drainingSubscriber.upstream);
                Subscriber subscriber = drainingSubscriber.subscriber;
                ErrorCollector errors = drainingSubscriber.errors;
                // If addThrowable reports false, this call drains nothing.
                if (errors.addThrowable(th) && drainingSubscriber.getAndIncrement() == 0) {
                    errors.drain(subscriber);
                    return;
                }
                return;
        }
    }
    @Override
    public final void onNext(Object obj) {
        switch (this.some) {
            case 0:
                Subscription atomicSubscription = (Subscription) get();
                ObjectHelper cancelledSubscription = ObjectHelper.CANCELLED;
                if (atomicSubscription != cancelledSubscription) {
                    // CANCELLED is stored before cancel(), so later items and completion are
                    // ignored and errors are routed to Plugins.onError.
                    lazySet(cancelledSubscription);
                    atomicSubscription.cancel();
                    RefCountSubscriber refCountSubscriber = (RefCountSubscriber) this.source;
                    ((RefCountObservable) refCountSubscriber.observable).release(refCountSubscriber);
                    return;
                }
                return;
            default:
                // Any item disposes this subscription and then takes the completion path, so a
                // single item ends the draining role.
                ObjectHelper.dispose(this);
                onComplete();
                return;
        }
    }
    @Override
    public final void onSubscribe(Subscription subscription) {
        switch (this.some) {
            case 0:
                // setOnce keeps only the first subscription, and only then is the unbounded
                // Long.MAX_VALUE request made.
                if (ObjectHelper.setOnce(this, subscription)) {
                    subscription.request(Long.MAX_VALUE);
                    return;
                }
                return;
            default:
                if (ObjectHelper.setOnce(this, subscription)) {
                    subscription.request(Long.MAX_VALUE);
                    return;
                }
                return;
        }
    }
}
