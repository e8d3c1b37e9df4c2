package com.belrorix.camerakit.internal;

/**
 * CancellableQueue (a fused queue that can be cancelled) under the other name some subscriptions
 * implement it by.
 */
public interface SequentialEventSubscription extends CancellableQueue {
}
