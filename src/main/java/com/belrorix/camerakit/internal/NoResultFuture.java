/*
 * Adapts a Disposable to the Future interface, so a caller that holds only a Future can still stop
 * the work.
 */
package com.belrorix.camerakit.internal;

import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

// Cancelling disposes the underlying work; the future never reports completion or a result.
public final class NoResultFuture implements Future {

    public final Disposable disposable;

    public NoResultFuture(Disposable disposable) {
        this.disposable = disposable;
    }

    @Override
    public final boolean isDone() {
        return false;
    }

    @Override
    public final boolean isCancelled() {
        return false;
    }

    @Override
    public final boolean cancel(boolean mayInterruptIfRunning) {
        disposable.dispose();
        // Returns false even though disposal ran, and isCancelled stays false afterwards.
        return false;
    }

    @Override
    public final Object get() {
        // Both get methods return null at once, without blocking or using the timeout.
        return null;
    }

    @Override
    public final Object get(long timeout, TimeUnit unit) {
        return null;
    }
}
