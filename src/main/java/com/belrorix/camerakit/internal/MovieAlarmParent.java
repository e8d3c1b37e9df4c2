// Stands for the SDK's flowable-to-stream operator with a fallback (LensRepository's kind 3; the name is the minified
// one its users give): the flowable's items reach the observer, and an error ends the stream with the value the
// callable gives instead (behaviour read from the call shape: an empty lens map when the repository's stream fails).
package com.belrorix.camerakit.internal;

import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;

public final class MovieAlarmParent extends Observable3 {
    public final int kind;
    public final Observer source;
    public final Callable fallback;

    public MovieAlarmParent(Observer source, Callable fallback, int kind) {
        this.kind = kind;
        this.source = source;
        this.fallback = fallback;
    }

    @Override
    public final void subscribeActual(StreamObserver observer) {
        AtomicReference subscription = new AtomicReference();
        Cancellable3 handle = new Cancellable3() {
            volatile boolean cancelled;

            @Override
            public void cancel() {
                cancelled = true;
                Subscription current = (Subscription) subscription.getAndSet(null);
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
                Object value;
                try {
                    value = java.util.Objects.requireNonNull(fallback.call(), "The fallback returned a null value");
                } catch (Throwable failure) {
                    Assertions.throwIfFatal(failure);
                    observer.onError(failure);
                    return;
                }
                observer.onNext(value);
                observer.onComplete();
            }

            @Override
            public void onComplete() {
                observer.onComplete();
            }
        });
    }
}
