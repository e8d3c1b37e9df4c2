// The SDK's holder of a subscriber whose upstream is asked for more items later (TimedCleanupTask kind 0 requests its
// count on it); read from the call shape.
package com.belrorix.camerakit.internal;

public final class SubscriberHolder {
    public final Object subscriber;

    public SubscriberHolder(Object subscriber) {
        this.subscriber = subscriber;
    }
}
