package com.belrorix.camerakit.internal;

public interface Disposable {
    void dispose();

    /** Cancelling a handle disposes it. */
    default void cancel() {
        dispose();
    }
}
