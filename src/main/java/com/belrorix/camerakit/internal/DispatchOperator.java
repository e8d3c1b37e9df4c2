// Stands for the SDK's single-to-flowable operator (kind 0, ResultHolder's configuration load): when the single gives its
// value, the backpressured source the mapper makes of it is subscribed and its items, error or end reach the subscriber;
// requests made before that source arrives are handed on to it, cancelling cancels whichever part runs. runOn subscribes
// on the given scheduler. The behaviour is read from the call shape.
package com.belrorix.camerakit.internal;

import java.util.Objects;

public final class DispatchOperator extends Observer {
    public final int kind;
    public final Observable4 source;
    public final Function3 mapper;

    public DispatchOperator(int kind, Observable4 source, Function3 mapper) {
        this.kind = kind;
        this.source = source;
        this.mapper = mapper;
    }

    @Override
    public final void subscribeActual(Subscriber subscriber) {
        // One FlatMapSubscriber bridges both stages: it observes the single and later subscribes
        // itself to the Observer the mapper returns.
        this.source.subscribe(new FlatMapSubscriber(subscriber, this.mapper));
    }

    /** This source subscribed to on the scheduler. */
    public final Observer runOn(Scheduler scheduler) {
        Objects.requireNonNull(scheduler, "scheduler is null");
        Observer upstream = this;
        return new Observer() {
            @Override
            public void subscribeActual(Subscriber subscriber) {
                // Only the subscribe call runs in the scheduled task.
                scheduler.scheduleDirect(() -> upstream.subscribe(subscriber));
            }
        };
    }

    /**
     * Acts as the single's observer, the inner source's subscriber and the downstream's
     * Subscription at once. The lock on this guards single, inner, pending and cancelled across
     * request, cancel and both onSubscribe calls.
     */
    static final class FlatMapSubscriber implements SingleObserver, Subscriber, Subscription {
        final Subscriber downstream;
        final Function3 mapper;
        Disposable single;
        Subscription inner;
        long pending;
        boolean cancelled;

        FlatMapSubscriber(Subscriber downstream, Function3 mapper) {
            this.downstream = downstream;
            this.mapper = mapper;
        }

        @Override
        public void onSubscribe(Disposable disposable) {
            synchronized (this) {
                this.single = disposable;
            }
            // Downstream gets this object at once, so it can request or cancel before the inner
            // source exists.
            this.downstream.onSubscribe(this);
        }

        @Override
        public void onSuccess(Object value) {
            Observer next;
            try {
                // If the mapper throws or returns null, the error goes downstream and nothing is
                // subscribed.
                next = (Observer) Objects.requireNonNull(this.mapper.apply(value), "The mapper returned a null Publisher");
            } catch (Throwable error) {
                Assertions.throwIfFatal(error);
                this.downstream.onError(error);
                return;
            }
            // The cast picks the Subscriber overload, so the inner source calls back
            // onSubscribe(Subscription) on this object.
            next.subscribe((Subscriber) this);
        }

        @Override
        public void onSubscribe(Subscription subscription) {
            long requested;
            synchronized (this) {
                // A cancel that arrived before the inner source cancels the new subscription at
                // once.
                if (this.cancelled) {
                    subscription.cancel();
                    return;
                }
                this.inner = subscription;
                // Demand gathered while inner was null is taken under the lock and requested
                // outside it. For example, requests of 2 then 3 become one request(5).
                requested = this.pending;
                this.pending = 0;
            }
            if (requested > 0) {
                subscription.request(requested);
            }
        }

        @Override
        public void onNext(Object item) {
            this.downstream.onNext(item);
        }

        @Override
        public void onError(Throwable error) {
            this.downstream.onError(error);
        }

        @Override
        public void onComplete() {
            this.downstream.onComplete();
        }

        @Override
        public void request(long n) {
            Subscription current;
            synchronized (this) {
                current = this.inner;
                if (current == null) {
                    long sum = this.pending + n;
                    // A sum past Long.MAX_VALUE wraps negative, so it is capped at Long.MAX_VALUE.
                    this.pending = sum < 0 ? Long.MAX_VALUE : sum;
                    return;
                }
            }
            // Once inner is set, requests go straight to it, outside the lock.
            current.request(n);
        }

        @Override
        public void cancel() {
            Disposable first;
            Subscription second;
            synchronized (this) {
                // Both parts are read under the lock and released outside it. Either may still be
                // null; an inner source that subscribes later sees cancelled and is cancelled
                // then.
                this.cancelled = true;
                first = this.single;
                second = this.inner;
            }
            if (first != null) {
                first.dispose();
            }
            if (second != null) {
                second.cancel();
            }
        }
    }
}
