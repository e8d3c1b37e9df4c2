// Stands for the SDK's span of time (an amount in a unit), as the event aggregator's streams give their event age limit.
package com.belrorix.camerakit.internal;

import java.util.concurrent.TimeUnit;

public final class TimeSpan {
    public final long amount;
    public final TimeUnit unit;

    public TimeSpan(long amount, TimeUnit unit) {
        this.amount = amount;
        this.unit = unit;
    }

    public long toMillis() {
        return this.unit.toMillis(this.amount);
    }
}
