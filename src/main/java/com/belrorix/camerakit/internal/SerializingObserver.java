/*
 * Forwards items to a downstream observer, using its own atomic counter as a guard so an item
 * passes only when no other delivery is running; otherwise the item is dropped. Completion goes to
 * the error collector only once ready is true. Errors go through ErrorEmitter along with the
 * collector.
 */
package com.belrorix.camerakit.internal;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

public final class SerializingObserver extends AtomicInteger implements Observer2, Cancellable3 {
    public volatile boolean done;
    public final Observer2 downstream;
    public final ErrorCollector errors;
    public volatile boolean ready;
    public final ObserverAdapter otherDisposable;
    public final AtomicReference upstream;

    public SerializingObserver(Observer2 downstream) {
        this.downstream = downstream;
        this.upstream = new AtomicReference();
        this.otherDisposable = new ObserverAdapter(this, 0);
        this.errors = new ErrorCollector();
    }

    @Override
    public final void onNext(Object obj) {
        // Reading the count first skips the compare-and-set when a delivery is busy, and the item
        // is not queued.
        if (get() == 0 && compareAndSet(0, 1)) {
            this.downstream.onNext(obj);
            // A nonzero count after the decrement means onComplete ran during delivery, so this
            // thread delivers the collected terminal state.
            if (decrementAndGet() != 0) {
                this.errors.deliver(this.downstream);
            }
        }
    }

    @Override
    public final void cancel() {
        DisposableHelper.dispose(this.upstream);
        DisposableHelper.dispose(this.otherDisposable);
        this.errors.release();
    }

    @Override
    public final void onComplete() {
        this.done = true;
        if (this.ready) {
            Observer2 downstream = this.downstream;
            ErrorCollector errors = this.errors;
            // Only a caller that moves the count from zero delivers here. Otherwise the busy
            // onNext delivers after its decrement.
            if (getAndIncrement() == 0) {
                errors.deliver(downstream);
            }
        }
    }

    @Override
    public final void onError(Throwable th) {
        DisposableHelper.dispose(this.otherDisposable);
        ErrorEmitter.emitError(this.downstream, th, this, this.errors);
    }

    @Override
    public final void onSubscribe(Cancellable3 disposable) {
        // setOnce keeps only the first upstream, which isCancelled reads back.
        DisposableHelper.setOnce(this.upstream, disposable);
    }

    @Override
    public final boolean isCancelled() {
        return DisposableHelper.isDisposed((Cancellable3) this.upstream.get());
    }
}
