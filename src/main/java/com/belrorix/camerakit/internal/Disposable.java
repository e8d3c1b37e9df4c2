package com.belrorix.camerakit.internal;

public interface Disposable {
    void dispose();

    boolean isDisposed();

    /** Cancelling a handle disposes it. */
    default void cancel() {
        dispose();
    }
}
