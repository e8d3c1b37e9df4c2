package com.belrorix.camerakit.internal;

/**
 * A source whose single value can be read at once, without subscribing; null means it completes
 * empty.
 */
public interface CallableSupplier {
    Object get();
}
