// Stands for the camera SDK's own reactive library: the completion observer that only holds its subscription, so that disposing it cancels the work; an error is handed to the global error handler.
package com.belrorix.camerakit.internal;

import java.util.concurrent.atomic.AtomicReference;

public final class DisposableSlot extends AtomicReference implements CompletionObserver, Cancellable3 {
    public final int kind;

    public DisposableSlot(int kind) {
        this.kind = kind;
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        DisposableHelper.setOnce(this, disposable);
    }

    @Override
    public void onComplete() {
        lazySet(DisposableHelper.DISPOSED);
    }

    @Override
    public void onError(Throwable error) {
        lazySet(DisposableHelper.DISPOSED);
        Plugins.onError(error);
    }

    @Override
    public void cancel() {
        DisposableHelper.dispose(this);
    }

    @Override
    public boolean isCancelled() {
        return get() == DisposableHelper.DISPOSED;
    }
}
