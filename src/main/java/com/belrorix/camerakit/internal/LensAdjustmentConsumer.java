/*
 * Turns lens adjustment properties into timestamped events on the owner's listener. One instance
 * reports an applied adjustment and another a reset, chosen by the kind fixed at construction.
 * Each event carries the current time in milliseconds, the adjustment name and the lens id.
 */
package com.belrorix.camerakit.internal;

import java.util.concurrent.TimeUnit;
import timing.TimeSource;

public final class LensAdjustmentConsumer implements ValueConsumer {
    public final int kind;
    public final SubscriptionAdapter owner;

    public LensAdjustmentConsumer(SubscriptionAdapter subscriptionAdapter, int kind) {
        this.kind = kind;
        this.owner = subscriptionAdapter;
    }

    @Override
    public final void accept(Object obj) {
        // Kind 0 sends AdjustmentApplied; every other value, such as 1, falls to the default
        // branch and sends AdjustmentReset.
        switch (this.kind) {
            case 0:
                LensAdjustmentProperties lensAdjustmentProperties = (LensAdjustmentProperties) obj;
                Intrinsics.checkParameterIsNotNull(lensAdjustmentProperties, "lensAdjustmentProperties");
                ValueConsumer eventSink2 = this.owner.listener;
                String name = lensAdjustmentProperties.name;
                // The lens id is read through two nested lens references, so a null link anywhere
                // in that chain throws NullPointerException.
                String lensId = lensAdjustmentProperties.lens.lens.id.text;
                TimeUnit timeUnit = TimeUnit.MILLISECONDS;
                long timestamp = TimeSource.currentTime(timeUnit, "timeUnit", timeUnit);
                eventSink2.accept(new AdjustmentApplied(timestamp, name, lensId));
                return;
            default:
                LensAdjustmentProperties lensAdjustmentProperties2 = (LensAdjustmentProperties) obj;
                Intrinsics.checkParameterIsNotNull(lensAdjustmentProperties2, "lensAdjustmentProperties");
                ValueConsumer eventSink22 = this.owner.listener;
                String name2 = lensAdjustmentProperties2.name;
                String lensId2 = lensAdjustmentProperties2.lens.lens.id.text;
                TimeUnit timeUnit2 = TimeUnit.MILLISECONDS;
                long timestamp2 = TimeSource.currentTime(timeUnit2, "timeUnit", timeUnit2);
                eventSink22.accept(new AdjustmentReset(timestamp2, name2, lensId2));
                return;
        }
    }
}
