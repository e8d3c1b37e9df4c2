// The camera SDK's stream over a flowable (behaviour read from the call shape in DependencyProvider, which turns the
// lens repository's flowable into a stream with kind 6): every item the flowable gives, asked for without a limit,
// reaches the observer, then its end or error; cancelling the stream cancels the flowable's subscription.
package com.belrorix.camerakit.internal;

import java.util.concurrent.atomic.AtomicReference;

public class FlowableStream extends Observable3 {
    public final Observer source;
    public final int kind;

    public FlowableStream(Observer source, int kind) {
        this.source = source;
        this.kind = kind;
    }

    @Override
    public final void subscribeActual(StreamObserver observer) {
        AtomicReference<Subscription> subscription = new AtomicReference<>();
        Cancellable3 handle = new Cancellable3() {
            volatile boolean cancelled;

            @Override
            public void cancel() {
                cancelled = true;
                Subscription current = subscription.getAndSet(null);
                if (current != null) {
                    current.cancel();
                }
            }

            @Override
            public boolean isCancelled() {
                return cancelled;
            }
        };
        observer.onSubscribe(handle);
        source.subscribe(new Subscriber() {
            @Override
            public void onSubscribe(Subscription s) {
                if (handle.isCancelled()) {
                    s.cancel();
                    return;
                }
                subscription.set(s);
                s.request(Long.MAX_VALUE);
            }

            @Override
            public void onNext(Object item) {
                observer.onNext(item);
            }

            @Override
            public void onError(Throwable error) {
                onSourceError(observer, error);
            }

            @Override
            public void onComplete() {
                observer.onComplete();
            }
        });
    }

    /** The flowable's error: passes on to the observer (a subclass may end the stream otherwise). */
    protected void onSourceError(StreamObserver observer, Throwable error) {
        observer.onError(error);
    }
}
