// Stands for the SDK's reactive map observer: passes each item through the mapper to the downstream observer; a mapper failure cancels upstream and ends with the error.
package com.belrorix.camerakit.internal;

import java.util.Objects;

public final class MapperObserver implements StreamObserver, Cancellable3 {
    public final StreamObserver downstream;
    public final Function3 mapper;
    /** The operator variant; the callers build only variant 0, the plain map. */
    public final int kind;
    public Cancellable3 upstream;
    public boolean done;

    public MapperObserver(StreamObserver downstream, Function3 mapper, int kind) {
        this.downstream = downstream;
        this.mapper = mapper;
        this.kind = kind;
    }

    @Override
    public void onSubscribe(Cancellable3 disposable) {
        if (this.upstream != null) {
            disposable.dispose();
            return;
        }
        this.upstream = disposable;
        downstream.onSubscribe(this);
    }

    @Override
    public void onNext(Object t) {
        if (done) {
            return;
        }
        Object mapped;
        try {
            mapped = Objects.requireNonNull(mapper.apply(t), "The mapper function returned a null value.");
        } catch (Throwable th) {
            Assertions.throwIfFatal(th);
            upstream.dispose();
            onError(th);
            return;
        }
        downstream.onNext(mapped);
    }

    @Override
    public void onError(Throwable t) {
        if (done) {
            Plugins.onError(t);
            return;
        }
        done = true;
        downstream.onError(t);
    }

    @Override
    public void onComplete() {
        if (done) {
            return;
        }
        done = true;
        downstream.onComplete();
    }

    @Override
    public void cancel() {
        if (upstream != null) {
            upstream.dispose();
        }
    }

    @Override
    public boolean isCancelled() {
        return upstream != null && upstream.isDisposed();
    }
}
