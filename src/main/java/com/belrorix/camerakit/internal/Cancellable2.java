package com.belrorix.camerakit.internal;

/**
 * Combines the FusedQueue and Cancellable3 contracts and declares nothing of its own.
 */
public interface Cancellable2 extends FusedQueue, Cancellable3 {
}
