package com.belrorix.camerakit.internal;

/**
 * A handle that can be cancelled and asked whether it has been.
 */
public interface Cancellable3 extends Disposable {
    void cancel();
    boolean isCancelled();

    /** Disposing the handle cancels it. */
    @Override
    default void dispose() {
        cancel();
    }

    /** A cancelled handle is disposed. */
    @Override
    default boolean isDisposed() {
        return isCancelled();
    }
}
