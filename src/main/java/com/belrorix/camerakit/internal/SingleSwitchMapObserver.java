/*
 * Maps each upstream value to an inner source and forwards only the result of the latest one
 * downstream. onNext disposes the previous inner observer, then subscribes a new ResultObserver
 * and installs it in inner by compare-and-set. drain emits inner results, using this object's own
 * AtomicInteger value as a work counter so that one thread emits at a time. The TERMINATED
 * sentinel in inner blocks any further inner subscription after an error, a mapper failure or
 * cancel.
 */
package com.belrorix.camerakit.internal;

import java.util.Objects;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

public final class SingleSwitchMapObserver extends AtomicInteger implements StreamObserver, Cancellable3 {
    /**
     * A shared sentinel compared by identity; it never carries a value itself.
     */
    public static final ResultObserver TERMINATED = new ResultObserver((SingleSwitchMapObserver) null);
    public volatile boolean cancelled;
    public Cancellable3 upstream;
    public volatile boolean done;
    public final StreamObserver downstream;
    public final Function3 mapper;
    public final ErrorCollector errors;
    public final AtomicReference inner;

    public SingleSwitchMapObserver(StreamObserver downstream, Function3 mapper) {
        this.downstream = downstream;
        this.mapper = mapper;
        this.errors = new ErrorCollector();
        this.inner = new AtomicReference<>();
    }

    @Override
    public final void onNext(Object value) {
        ResultObserver terminated = TERMINATED;
        AtomicReference inner = this.inner;
        ResultObserver old = (ResultObserver) inner.get();
        // The previous inner observer is disposed before mapping, so it is gone even if the mapper
        // throws.
        if (old != null) {
            DisposableHelper.dispose(old);
        }

        Observable4 source;
        try {
            Object mapped = this.mapper.apply(value);
            Objects.requireNonNull(mapped, "The mapper returned a null SingleSource");
            source = (Observable4) mapped;
        } catch (Throwable e) {
            Assertions.throwIfFatal(e);
            this.upstream.cancel();
            inner.getAndSet(terminated);
            this.onError(e);
            return;
        }

        ResultObserver observer = new ResultObserver(this);
        // The inner loop retries the compare-and-set only while the slot is unchanged. When the
        // slot changes, the outer loop re-reads it. If cancel or onError installed TERMINATED in
        // the meantime, the new observer is never subscribed.
        while (true) {
            ResultObserver current = (ResultObserver) inner.get();
            if (current == terminated) {
                return;
            }

            do {
                if (inner.compareAndSet(current, observer)) {
                    source.subscribe(observer);
                    return;
                }
            } while (inner.get() == current);
        }
    }

    public final void drain() {
        // Only the caller that moves the counter from 0 emits; concurrent callers just increment
        // it, and the emitting thread loops again for them.
        if (this.getAndIncrement() == 0) {
            StreamObserver observer = this.downstream;
            ErrorCollector errors = this.errors;
            AtomicReference inner = this.inner;

            int missing = 1;
            while (!this.cancelled) {
                if (errors.get() != null) {
                    errors.tryTerminate(observer);
                    return;
                }

                boolean done = this.done;
                ResultObserver current = (ResultObserver) inner.get();
                boolean empty = current == null;
                // The upstream is finished and no inner result is pending, so tryTerminate ends
                // the downstream.
                if (done && empty) {
                    errors.tryTerminate(observer);
                    return;
                }

                if (!empty && current.value != null) {
                    // The slot is cleared before emitting, so the same value is not delivered
                    // twice. The spin stops once the slot no longer holds this observer.
                    while (!inner.compareAndSet(current, null) && inner.get() == current) {
                    }
                    observer.onNext(current.value);
                    continue;
                }

                // Subtracts the work already handled. For example, if two more drain calls raised
                // the counter to 3 while missing is 1, it drops to 2 and the loop runs again; the
                // next pass subtracts 2, reaches 0 and returns.
                missing = this.addAndGet(-missing);
                if (missing == 0) {
                    return;
                }
            }
        }
    }

    @Override
    public final void cancel() {
        this.cancelled = true;
        this.upstream.cancel();
        AtomicReference inner = this.inner;
        ResultObserver terminated = TERMINATED;
        // getAndSet ensures only the caller that actually saw a live observer disposes it.
        ResultObserver previous = (ResultObserver) inner.getAndSet(terminated);
        if (previous != null && previous != terminated) {
            DisposableHelper.dispose(previous);
        }

        this.errors.terminate();
    }

    @Override
    public final void onComplete() {
        this.done = true;
        this.drain();
    }

    @Override
    public final void onError(Throwable error) {
        // Inner cleanup and drain run only when the collector accepts the error.
        if (this.errors.addThrowable(error)) {
            AtomicReference inner = this.inner;
            ResultObserver terminated = TERMINATED;
            ResultObserver previous = (ResultObserver) inner.getAndSet(terminated);
            if (previous != null && previous != terminated) {
                DisposableHelper.dispose(previous);
            }

            this.done = true;
            this.drain();
        }
    }

    @Override
    public final void onSubscribe(Cancellable3 upstream) {
        if (DisposableHelper.d(this.upstream, upstream)) {
            this.upstream = upstream;
            // Downstream receives this object as its cancellable handle, so a downstream cancel
            // reaches cancel() here.
            this.downstream.onSubscribe(this);
        }
    }

    @Override
    public final boolean isCancelled() {
        return this.cancelled;
    }
}
