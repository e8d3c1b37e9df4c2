// The camera SDK's retrying stream (Observable3.retry): the source is subscribed again each time it fails, without a
// limit; its items and its end reach the observer, and cancelling stops the current subscription.
package com.belrorix.camerakit.internal;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

public final class RetryingStream extends Observable3 {
    public final Observable3 source;

    public RetryingStream(Observable3 source) {
        this.source = source;
    }

    @Override
    public final void subscribeActual(StreamObserver observer) {
        // Holds the upstream cancellable of whichever subscription is running now, so that a
        // cancel reaches the current retry. The handle built below is the single cancellable the
        // observer gets for every retry.
        AtomicReference<Cancellable3> current = new AtomicReference<>();
        Cancellable3 handle = new Cancellable3() {
            volatile boolean cancelled;

            @Override
            public void cancel() {
                cancelled = true;
                // getAndSet(null) takes the upstream out as it cancels it, so a second cancel
                // finds null and cancels nothing again.
                Cancellable3 upstream = current.getAndSet(null);
                if (upstream != null) {
                    upstream.cancel();
                }
            }

            @Override
            public boolean isCancelled() {
                return cancelled;
            }
        };
        observer.onSubscribe(handle);
        subscribeOnce(observer, handle, current);
    }

    private void subscribeOnce(StreamObserver observer, Cancellable3 handle, AtomicReference<Cancellable3> current) {
        // wip starts at 1 for the subscribe in progress. An error that arrives while subscribe is
        // still running finds wip nonzero and only raises it to 2. The loop's decrement then
        // leaves 1, so the next subscribe runs here instead of nesting deeper. An error that comes
        // after the loop has ended finds 0 and starts a fresh subscribeOnce.
        AtomicInteger wip = new AtomicInteger(1);
        do {
        source.subscribe(new StreamObserver() {
            @Override
            public void onSubscribe(Cancellable3 upstream) {
                current.set(upstream);
                // Checking after the store covers a cancel that ran before this upstream was
                // stored, since that cancel found nothing in current.
                if (handle.isCancelled()) {
                    upstream.cancel();
                }
            }

            @Override
            public void onNext(Object item) {
                if (!handle.isCancelled()) {
                    observer.onNext(item);
                }
            }

            @Override
            public void onError(Throwable error) {
                // Errors are not passed to the observer. Each error resubscribes unless the handle
                // is cancelled, and after a cancel the error ends the stream silently.
                if (!handle.isCancelled() && wip.getAndIncrement() == 0) {
                    subscribeOnce(observer, handle, current);
                }
            }

            @Override
            public void onComplete() {
                if (!handle.isCancelled()) {
                    observer.onComplete();
                }
            }
        });
        } while (wip.decrementAndGet() != 0);
    }
}
