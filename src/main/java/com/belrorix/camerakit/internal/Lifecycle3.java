package com.belrorix.camerakit.internal;

/**
 * A fusable queue (FusedQueue) under the name the session subscriptions use.
 */
public interface Lifecycle3 extends FusedQueue {
}
