package com.belrorix.camerakit.internal;

/**
 * Contract for an operation that can be cancelled and queried afterwards.
 */
public interface Cancellable {
    void cancel();

    boolean isCancelled();
}
