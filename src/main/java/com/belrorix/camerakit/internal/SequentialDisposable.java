// Stands for the SDK's sequential disposable slot: holds the current upstream handle; cancelling disposes it and marks the slot disposed.
package com.belrorix.camerakit.internal;

import java.util.concurrent.atomic.AtomicReference;

public final class SequentialDisposable extends AtomicReference implements Cancellable3 {

    public final int kind;

    public SequentialDisposable(int kind) {
        this.kind = kind;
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
