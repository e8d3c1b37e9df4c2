package com.belrorix.camerakit.internal;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

/**
 * The SDK's guarded emitter: hands at most one terminal signal on to its downstream observer;
 * disposing it disposes what it holds.
 */
public final class GuardedObserver extends AtomicReference implements Cancellable3 {
    public final Object downstream;
    public final AtomicBoolean done = new AtomicBoolean();

    public GuardedObserver(Object downstream) {
        this.downstream = downstream;
    }

    public final void onSuccess(Object value) {
        if (this.done.compareAndSet(false, true)) {
            ((SingleObserver) this.downstream).onSuccess(value);
            DisposableHelper.dispose(this);
        }
    }

    public final void onError(Throwable error) {
        if (!tryOnError(error)) {
            Plugins.onError(error);
        }
    }

    /** Hands the error on unless a terminal signal went out already; says whether it did. */
    public final boolean tryOnError(Throwable error) {
        if (!this.done.compareAndSet(false, true)) {
            return false;
        }
        if (this.downstream instanceof SingleObserver) {
            ((SingleObserver) this.downstream).onError(error);
        } else {
            ((CompletionObserver) this.downstream).onError(error);
        }
        DisposableHelper.dispose(this);
        return true;
    }

    @Override
    public final void cancel() {
        DisposableHelper.dispose(this);
    }

    @Override
    public final boolean isCancelled() {
        return DisposableHelper.isDisposed(get());
    }
}
