// Stands for the SDK's reactive Maybe map observer: maps the one success value with the function and passes it on; errors and completion pass through.
package com.belrorix.camerakit.internal;

import java.util.Objects;

public final class MapMaybeObserver implements MaybeObserver, Cancellable3 {
    public final MaybeObserver downstream;
    public final Function3 mapper;
    public Cancellable3 upstream;

    public MapMaybeObserver(MaybeObserver downstream, Function3 mapper) {
        this.downstream = downstream;
        this.mapper = mapper;
    }

    @Override
    public void onSubscribe(Cancellable3 disposable) {
        // A second subscription is only disposed here, unlike RxJava's Maybe map observer, which
        // also reports a protocol-violation error to its global error hook.
        if (this.upstream == null) {
            this.upstream = disposable;
            downstream.onSubscribe(this);
        } else {
            disposable.dispose();
        }
    }

    @Override
    public void onSuccess(Object value) {
        Object mapped;
        try {
            mapped = Objects.requireNonNull(mapper.apply(value), "The mapper returned a null item");
        } catch (Throwable th) {
            Assertions.throwIfFatal(th);
            downstream.onError(th);
            return;
        }
        downstream.onSuccess(mapped);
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
        Cancellable3 d = this.upstream;
        this.upstream = DisposedHandle.INSTANCE;
        if (d != null) {
            d.dispose();
        }
    }

    @Override
    public boolean isCancelled() {
        return upstream != null && upstream.isDisposed();
    }

    /** The handle left behind once this observer is cancelled. */
    private enum DisposedHandle implements Cancellable3 {
        INSTANCE;

        @Override
        public void cancel() {
        }

        @Override
        public boolean isCancelled() {
            return true;
        }
    }
}
