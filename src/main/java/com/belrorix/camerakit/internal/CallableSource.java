/*
 * Adapts a Callable into a MaybeSource. Each subscription runs the callable once and reports a
 * non-null result as success, null as completion and a thrown error as failure, checking for
 * cancellation before and after the call. get runs the same callable synchronously.
 */
package com.belrorix.camerakit.internal;

import java.util.concurrent.Callable;

public final class CallableSource extends MaybeSource implements CallableSupplier {

    public final Callable callable;

    public CallableSource(Callable callable) {
        this.callable = callable;
    }

    @Override
    public final void subscribeActual(MaybeObserver observer) {
        DisposableHolder disposable = CodeStrings.defaultRetryPolicy();
        // The handle reaches the observer before the call so it can cancel early; a cancel seen
        // here skips the callable entirely.
        observer.onSubscribe(disposable);
        if (disposable.isCancelled()) {
            return;
        }
        Object value;
        try {
            value = callable.call();
        } catch (Throwable th) {
            Assertions.throwIfFatal(th);
            if (disposable.isCancelled()) {
                Plugins.onError(th);
                return;
            } else {
                observer.onError(th);
                return;
            }
        }
        if (disposable.isCancelled()) {
            return;
        }
        if (value == null) {
            observer.onComplete();
        } else {
            observer.onSuccess(value);
        }
    }

    @Override
    public final Object get() {
        try {
            return callable.call();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
