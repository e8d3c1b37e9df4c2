/*
 * One-shot task that delivers 0L to its stored target when run, keeping its own disposable state
 * in the AtomicReference it extends. Type 0 targets a StreamObserver, checks cancellation first
 * and completes after the value; any other type targets a SingleObserver.
 */
package com.belrorix.camerakit.internal;

import java.util.concurrent.atomic.AtomicReference;

public final class SubscriptionTask extends AtomicReference implements Cancellable3, Runnable {
    public final int type;
    public final Object target;

    public SubscriptionTask(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final boolean isCancelled() {
        switch (this.type) {
            case 0:
                // Type 0 counts as cancelled only when the slot holds exactly DISPOSED; other
                // types let DisposableHelper judge the held value.
                return get() == DisposableHelper.DISPOSED;
            default:
                return DisposableHelper.isDisposed((Cancellable3) get());
        }
    }

    @Override
    public final void cancel() {
        switch (this.type) {
            case 0:
                DisposableHelper.dispose(this);
                return;
            default:
                DisposableHelper.dispose(this);
                return;
        }
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                StreamObserver observer = (StreamObserver) this.target;
                if (!isCancelled()) {
                    observer.onNext(0L);
                    // The slot is overwritten with EmptyDisposable.INSTANCE after the value and
                    // before completion.
                    lazySet(EmptyDisposable.INSTANCE);
                    observer.onComplete();
                    return;
                }
                return;
            // Other types call onSuccess without first checking isCancelled.
            default:
                ((SingleObserver) this.target).onSuccess(0L);
                return;
        }
    }
}
