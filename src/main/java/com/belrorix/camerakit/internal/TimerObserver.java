// The SDK's timer task: when the scheduled delay runs out it emits 0L and completes, unless it was disposed.
package com.belrorix.camerakit.internal;

import java.util.concurrent.atomic.AtomicReference;

public final class TimerObserver extends AtomicReference implements Runnable, Cancellable3 {
    public final StreamObserver downstream;

    public TimerObserver(StreamObserver downstream) {
        this.downstream = downstream;
    }

    @Override
    public final void run() {
        if (!isCancelled()) {
            this.downstream.onNext(0L);
            this.downstream.onComplete();
        }
    }

    @Override
    public final void cancel() {
        DisposableHelper.dispose(this);
    }

    @Override
    public final boolean isCancelled() {
        return get() == DisposableHelper.DISPOSED;
    }
}
