// Stands for the camera SDK's single-value source made from a callable (kind 2): each subscriber gets the callable's result,
// no value when it returns null, or its error.
package com.belrorix.camerakit.internal;

import java.util.concurrent.Callable;

public final class CallableDeferred extends Deferred {
    public final Callable callable;
    public final int kind;

    public CallableDeferred(Callable callable, int kind) {
        this.callable = callable;
        this.kind = kind;
    }

    @Override
    public void subscribeActual(MaybeObserver observer) {
        Cancellable3 handle = new Cancellable3() {
            volatile boolean disposed;

            @Override
            public void cancel() {
                disposed = true;
            }

            @Override
            public boolean isCancelled() {
                return disposed;
            }
        };
        observer.onSubscribe(handle);
        if (handle.isDisposed()) {
            return;
        }
        Object value;
        try {
            value = this.callable.call();
        } catch (Throwable error) {
            Checks.throwIfFatal(error);
            if (!handle.isDisposed()) {
                observer.onError(error);
            }
            return;
        }
        if (handle.isDisposed()) {
            return;
        }
        if (value == null) {
            observer.onComplete();
        } else {
            observer.onSuccess(value);
        }
    }
}
