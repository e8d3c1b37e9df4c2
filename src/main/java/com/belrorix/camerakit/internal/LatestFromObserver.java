// Stands for the SDK's with-latest-from observer: it keeps the other stream's latest value and combines each main value with it.
package com.belrorix.camerakit.internal;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Its own reference value is the other stream's latest value, null until one is stored; the main
 * and other subscriptions are kept in the two fields below.
 */
public final class LatestFromObserver extends AtomicReference implements StreamObserver, EventObserver, Cancellable3 {
    /**
     * Receives every downstream signal, combined values as well as the error and completion.
     */
    public final StreamObserver errorSink;
    public final BinaryOperation combiner;
    public final AtomicReference mainDisposable = new AtomicReference();
    public final AtomicReference otherDisposable = new AtomicReference();

    public LatestFromObserver(StreamObserver errorSink, BinaryOperation combiner) {
        this.errorSink = errorSink;
        this.combiner = combiner;
    }

    @Override
    public void onSubscribe(Cancellable3 disposable) {
        DisposableHelper.setOnce(mainDisposable, disposable);
    }

    /** A main value before the other stream gave one is dropped. */
    @Override
    public void onNext(Object value) {
        Object latest = get();
        if (latest == null) {
            return;
        }
        Object combined;
        try {
            // The main value is passed first and the other stream's latest second.
            combined = combiner.apply(value, latest);
            if (combined == null) {
                throw new NullPointerException("The combiner returned a null value");
            }
        } catch (Throwable t) {
            Checks.throwIfFatal(t);
            // Both subscriptions are disposed before the failure is reported, so no more main
            // values get combined.
            cancel();
            onError(t);
            return;
        }
        errorSink.onNext(combined);
    }

    @Override
    public void onError(Throwable error) {
        // A terminal signal from the main stream also disposes the other stream's subscription.
        DisposableHelper.dispose(otherDisposable);
        errorSink.onError(error);
    }

    @Override
    public void onComplete() {
        DisposableHelper.dispose(otherDisposable);
        errorSink.onComplete();
    }

    @Override
    public void cancel() {
        DisposableHelper.dispose(mainDisposable);
        DisposableHelper.dispose(otherDisposable);
    }

    @Override
    public boolean isCancelled() {
        // Only the main subscription decides whether this counts as cancelled.
        return DisposableHelper.isDisposed(mainDisposable.get());
    }
}
