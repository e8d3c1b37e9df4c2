/*
 * Joins Lifecycle3 and Subscription into one type and adds no members of its own.
 */
package com.belrorix.camerakit.internal;

public interface FusedQueueSubscription extends Lifecycle3, Subscription {
}
