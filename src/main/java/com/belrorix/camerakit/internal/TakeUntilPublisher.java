// Stands for the camera SDK's take-until operator on its backpressured type (the kind 4 that TaggedDelegate kind 8
// builds; MovieAlarmParent keeps the other kind's job): the source stream's items pass until the other publisher
// gives an item or ends, then this completes (behaviour read from the call shape: a 100 ms timer that stops once the
// upstream emits, merged with that upstream).
package com.belrorix.camerakit.internal;

import java.util.concurrent.atomic.AtomicBoolean;

public final class TakeUntilPublisher extends Observer implements MessageCallback {
    public final Observable3 source;
    public final MessageCallback other;
    public final int kind;

    public TakeUntilPublisher(Observable3 source, MessageCallback other, int kind) {
        this.source = source;
        this.other = other;
        this.kind = kind;
    }

    @Override
    public void accept(ValueObserver observer) {
        // The cast means the observer must be a Subscriber; everything else happens in
        // subscribeActual.
        subscribe((Subscriber) observer);
    }

    @Override
    public void subscribeActual(Subscriber subscriber) {
        // One terminal flag shared by both inner subscribers and the downstream cancel; whichever
        // compareAndSet wins sends the only terminal signal.
        AtomicBoolean done = new AtomicBoolean();
        CompositeDisposable handles = new CompositeDisposable();
        // A one-element array serves as a mutable cell that the lambda and anonymous classes can
        // capture; it is also the lock guarding the other publisher's subscription.
        Subscription[] otherSubscription = new Subscription[1];
        Runnable stop = () -> {
            handles.dispose();
            synchronized (otherSubscription) {
                if (otherSubscription[0] != null) {
                    otherSubscription[0].cancel();
                }
                // EmptySubscription marks the stopped state, so a subscription to the other
                // publisher that arrives after stop is cancelled as soon as it arrives.
                otherSubscription[0] = EmptySubscription.INSTANCE;
            }
        };
        subscriber.onSubscribe(new Subscription() {
            // Demand is ignored: source items are passed on however many the subscriber requested.
            @Override
            public void request(long n) {
            }

            @Override
            public void cancel() {
                done.set(true);
                stop.run();
            }
        });
        other.subscribe(new Subscriber() {
            @Override
            public void onSubscribe(Subscription subscription) {
                synchronized (otherSubscription) {
                    if (otherSubscription[0] == EmptySubscription.INSTANCE) {
                        subscription.cancel();
                        return;
                    }
                    otherSubscription[0] = subscription;
                }
                // Unbounded demand, since any single item from the other publisher is enough to
                // end the stream.
                subscription.request(Long.MAX_VALUE);
            }

            @Override
            public void onNext(Object item) {
                finish();
            }

            @Override
            public void onError(Throwable error) {
                if (done.compareAndSet(false, true)) {
                    stop.run();
                    subscriber.onError(error);
                }
            }

            @Override
            public void onComplete() {
                finish();
            }

            // An item or a completion from the other publisher both end downstream with
            // completion, not an error.
            private void finish() {
                if (done.compareAndSet(false, true)) {
                    stop.run();
                    subscriber.onComplete();
                }
            }
        });
        // If the other publisher already ended while being subscribed, the source is never
        // subscribed.
        if (done.get()) {
            return;
        }
        source.subscribe(new StreamObserver() {
            @Override
            public void onSubscribe(Cancellable3 disposable) {
                // The source's handle joins handles so that stop disposes it too.
                handles.add(disposable);
            }

            @Override
            public void onNext(Object item) {
                // Items that arrive after done was set are dropped rather than sent after the
                // terminal signal.
                if (!done.get()) {
                    subscriber.onNext(item);
                }
            }

            @Override
            public void onError(Throwable error) {
                if (done.compareAndSet(false, true)) {
                    stop.run();
                    subscriber.onError(error);
                }
            }

            @Override
            public void onComplete() {
                if (done.compareAndSet(false, true)) {
                    stop.run();
                    subscriber.onComplete();
                }
            }
        });
    }
}
