/*
 * Reduces a stream to one result for a SingleObserver: the item that arrives while remaining is
 * zero, otherwise the default value on completion, or NoSuchElementException when there is none.
 * The done flag lets only the first outcome reach downstream.
 */
package com.belrorix.camerakit.internal;

import java.util.NoSuchElementException;

public final class ElementAtObserver implements StreamObserver, Cancellable3 {
    public final SingleObserver downstream;
    public final Object defaultValue;

    public Cancellable3 upstream;
    /**
     * Starts at 0, so by default the first item is the one emitted.
     */
    public long remaining;
    public boolean done;

    public ElementAtObserver(SingleObserver singleObserver, Object obj) {
        this.downstream = singleObserver;
        this.defaultValue = obj;
    }

    @Override
    public final void cancel() {
        this.upstream.cancel();
    }

    @Override
    public final void onSubscribe(Cancellable3 cancellable3) {
        // Upstream is stored and downstream notified only when validate accepts the new
        // subscription.
        if (DisposableHelper.validate(this.upstream, cancellable3)) {
            this.upstream = cancellable3;
            this.downstream.onSubscribe(this);
        }
    }

    @Override
    public final void onNext(Object obj) {
        if (!this.done) {
            long j = this.remaining;
            if (j == 0) {
                this.done = true;
                // Upstream is cancelled before onSuccess so it stops before the result is
                // delivered.
                this.upstream.cancel();
                this.downstream.onSuccess(obj);
                return;
            }
            this.remaining = j + 1;
        }
    }

    @Override
    public final void onError(Throwable th) {
        if (this.done) {
            // Errors after the result go to Plugins.onError, since downstream already received its
            // outcome.
            Plugins.onError(th);
            return;
        }
        this.done = true;
        this.downstream.onError(th);
    }

    @Override
    public final void onComplete() {
        if (!this.done) {
            this.done = true;
            SingleObserver singleObserver = this.downstream;
            Object obj = this.defaultValue;
            if (obj != null) {
                singleObserver.onSuccess(obj);
            } else {
                singleObserver.onError(new NoSuchElementException());
            }
        }
    }

    @Override
    public final boolean isCancelled() {
        return this.upstream.isCancelled();
    }
}
