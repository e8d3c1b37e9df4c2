// Stands for the SDK reactive layer's one-value disposable base: it holds the downstream stream observer and the pending value, and hands on one value and the end, an error, or the end alone, unless cancelled (state 4).
package com.belrorix.camerakit.internal;

import java.util.concurrent.atomic.AtomicInteger;

public class DeferredValueBase extends AtomicInteger implements Cancellable3 {
    public static final int TERMINATED = 2;
    public static final int DISPOSED = 4;

    public final StreamObserver downstream;
    public Object value;

    public DeferredValueBase(StreamObserver downstream) {
        this.downstream = downstream;
    }

    /** The single value: handed on, then the end. */
    public void c_3(Object value) {
        if (get() == DISPOSED) {
            return;
        }
        set(TERMINATED);
        this.downstream.onNext(value);
        if (get() != DISPOSED) {
            this.downstream.onComplete();
        }
    }

    public void e(Throwable error) {
        if (get() == DISPOSED) {
            return;
        }
        set(TERMINATED);
        this.downstream.onError(error);
    }

    /** The end without a value. */
    public void d() {
        if (get() == DISPOSED) {
            return;
        }
        set(TERMINATED);
        this.downstream.onComplete();
    }

    @Override
    public void cancel() {
        set(DISPOSED);
        this.value = null;
    }

    @Override
    public final boolean isCancelled() {
        return get() == DISPOSED;
    }
}
