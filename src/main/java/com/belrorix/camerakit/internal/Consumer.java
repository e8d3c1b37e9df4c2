package com.belrorix.camerakit.internal;

/**
 * Receives one value.
 */
public interface Consumer<T> {
    void accept(T value);
}
