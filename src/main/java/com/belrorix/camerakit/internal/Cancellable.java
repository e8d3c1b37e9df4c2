package com.belrorix.camerakit.internal;

/**
 * Marker interface.
 */
public interface Cancellable {
}
