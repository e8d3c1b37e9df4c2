// Stands for the camera SDK's subscription helper of its reactive streams: the cancelled sentinel, set-once and cancel on a subscription reference.
package com.belrorix.camerakit.internal;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

public enum SubscriptionHelper implements Subscription {
    CANCELLED;

    @Override
    public void request(long n) {
    }

    @Override
    public void cancel() {
    }

    /** Cancels the subscription held by field and leaves CANCELLED in its place; false if it was already cancelled. */
    public static boolean cancel(AtomicReference field) {
        Object current = field.get();
        if (current != CANCELLED) {
            current = field.getAndSet(CANCELLED);
            if (current != CANCELLED) {
                if (current != null) {
                    ((Subscription) current).cancel();
                }
                return true;
            }
        }
        return false;
    }

    /** Stores subscription in an empty field; otherwise cancels it (and reports a second one unless the field was cancelled). */
    public static boolean setOnce(AtomicReference field, Subscription subscription) {
        Objects.requireNonNull(subscription, "s is null");
        if (!field.compareAndSet(null, subscription)) {
            subscription.cancel();
            if (field.get() != CANCELLED) {
                Plugins.onError(new IllegalStateException("Subscription already set!"));
            }
            return false;
        }
        return true;
    }
}
