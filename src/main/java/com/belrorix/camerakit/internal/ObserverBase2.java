package com.belrorix.camerakit.internal;

/**
 * Base of the observer contracts; it declares nothing of its own.
 */
public interface ObserverBase2 {
}
