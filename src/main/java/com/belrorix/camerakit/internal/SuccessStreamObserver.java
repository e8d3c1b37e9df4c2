// Stands for the camera SDK's observer that turns a single's or maybe's success value into a stream (its
// flat-map-to-stream operator, ReactiveTask kinds 0 and 1; kind 0 for a single, 1 for a maybe): the mapper
// gives the stream for the value, whose items, error and completion go downstream.
package com.belrorix.camerakit.internal;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

public final class SuccessStreamObserver extends AtomicReference<Object>
        implements an1, MaybeObserver, StreamObserver, Cancellable3 {
    public final StreamObserver downstream;
    public final Function3 mapper;
    public final int kind;
    private volatile boolean cancelled;

    public SuccessStreamObserver(StreamObserver downstream, Function3 mapper, int kind) {
        this.downstream = downstream;
        this.mapper = mapper;
        this.kind = kind;
    }

    // Holds the upstream's subscription, then the mapped stream's (the upstream is done once it succeeds).
    private void replace(Object subscription) {
        set(subscription);
        if (cancelled && compareAndSet(subscription, null)) {
            dispose(subscription);
        }
    }

    private static void dispose(Object subscription) {
        if (subscription instanceof sa2) {
            ((sa2) subscription).c();
        } else if (subscription instanceof Disposable) {
            ((Disposable) subscription).dispose();
        }
    }

    @Override
    public void g(sa2 disposable) {
        replace(disposable);
    }

    @Override
    public void onSubscribe(Cancellable3 disposable) {
        replace(disposable);
    }

    @Override
    public void c_3(Object value) {
        onSuccess(value);
    }

    @Override
    public void onSuccess(Object value) {
        EventCallback stream;
        try {
            Object mapped = mapper.apply(value);
            Objects.requireNonNull(mapped, "The mapper returned a null ObservableSource");
            stream = (EventCallback) mapped;
        } catch (Throwable th) {
            Assertions.throwIfFatal(th);
            downstream.onError(th);
            return;
        }
        if (!cancelled) {
            stream.subscribe(this);
        }
    }

    @Override
    public void e(Throwable error) {
        onError(error);
    }

    @Override
    public void onNext(Object t) {
        downstream.onNext(t);
    }

    @Override
    public void onError(Throwable error) {
        downstream.onError(error);
    }

    @Override
    public void onComplete() {
        downstream.onComplete();
    }

    @Override
    public void cancel() {
        cancelled = true;
        dispose(getAndSet(null));
    }

    @Override
    public boolean isCancelled() {
        return cancelled;
    }
}
