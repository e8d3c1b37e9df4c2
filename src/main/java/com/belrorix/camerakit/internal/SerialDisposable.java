/*
 * Keeps one disposable in an atomic reference. cancel and isCancelled only forward to dispose and
 * isDisposed, which pass the reference, or the value it holds when called, to DisposableHelper.
 */
package com.belrorix.camerakit.internal;

import java.util.concurrent.atomic.AtomicReference;

public final class SerialDisposable implements Disposable, Cancellable3 {
    public final AtomicReference reference;

    public SerialDisposable() {
        this.reference = new AtomicReference();
    }

    @Override
    public final void dispose() {
        DisposableHelper.dispose(this.reference);
    }

    @Override
    public final boolean isDisposed() {
        return DisposableHelper.isDisposed((Disposable) this.reference.get());
    }

    /** Cancelling is disposing. */
    @Override
    public final void cancel() {
        dispose();
    }

    @Override
    public final boolean isCancelled() {
        return isDisposed();
    }

    /**
     * The int is never read; this constructor only differs by starting the reference at
     * EmptyDisposable.INSTANCE instead of null.
     */
    public SerialDisposable(int ignored) {
        this.reference = new AtomicReference(EmptyDisposable.INSTANCE);
    }
}
