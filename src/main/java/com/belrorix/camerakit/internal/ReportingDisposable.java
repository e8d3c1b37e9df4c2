// Stands for the SDK's single-value observer built from two consumers: the value goes to the first, an error to the second; it is also the handle that disposes the subscription.
package com.belrorix.camerakit.internal;

import java.util.concurrent.atomic.AtomicReference;

/**
 * The reference holds the upstream sa2 once g sets it, and DisposableHelper.DISPOSED after
 * success, error or cancel.
 */
public final class ReportingDisposable extends AtomicReference<sa2> implements an1, Cancellable3 {
    public final int kind;
    public final ValueConsumer onSuccess;
    public final ValueConsumer onError;

    public ReportingDisposable(int kind, ValueConsumer onSuccess, ValueConsumer onError) {
        this.kind = kind;
        this.onSuccess = onSuccess;
        this.onError = onError;
    }

    @Override
    public void g(sa2 disposable) {
        // Only the first disposable is kept; a later one, or one that arrives after cancel, is
        // disposed at once.
        if (!compareAndSet(null, disposable)) {
            disposable.c();
        }
    }

    @Override
    public void c_3(Object value) {
        // Swapping in DISPOSED first makes success, error and cancel exclusive: whichever runs
        // first wins, and a later value is dropped.
        if (getAndSet(DisposableHelper.DISPOSED) == DisposableHelper.DISPOSED) {
            return;
        }
        try {
            onSuccess.accept(value);
        } catch (Throwable th) {
            Checks.throwIfFatal(th);
            Plugins.onError(th);
        }
    }

    @Override
    public void e(Throwable error) {
        if (getAndSet(DisposableHelper.DISPOSED) == DisposableHelper.DISPOSED) {
            // A late error is not dropped silently but reported to Plugins.onError.
            Plugins.onError(error);
            return;
        }
        try {
            onError.accept(error);
        } catch (Throwable th) {
            Checks.throwIfFatal(th);
            Plugins.onError(th);
        }
    }

    @Override
    public void cancel() {
        sa2 current = getAndSet(DisposableHelper.DISPOSED);
        // Only an upstream that was set and not yet disposed gets disposed, so repeated cancels
        // dispose it once.
        if (current != null && current != DisposableHelper.DISPOSED) {
            current.c();
        }
    }

    @Override
    public boolean isCancelled() {
        return get() == DisposableHelper.DISPOSED;
    }
}
