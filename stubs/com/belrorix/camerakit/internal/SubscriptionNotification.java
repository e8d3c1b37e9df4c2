// Stands for the SDK's queued onSubscribe signal of a serialized subscriber (its NotificationLite form): holds the subscription until the queue is drained.
package com.belrorix.camerakit.internal;

import java.io.Serializable;

public final class SubscriptionNotification implements Serializable {
    public final Subscription subscription;

    public SubscriptionNotification(Subscription subscription) {
        this.subscription = subscription;
    }

    @Override
    public final String toString() {
        return "NotificationLite.Subscription[" + this.subscription + "]";
    }
}
