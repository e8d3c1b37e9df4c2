/*
 * Joins FusedQueue and Cancellable3 into one type, adding no methods.
 */
package com.belrorix.camerakit.internal;

public interface CancellableQueue extends FusedQueue, Cancellable3 {
}
