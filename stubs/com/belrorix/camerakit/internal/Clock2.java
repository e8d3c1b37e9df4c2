// The SDK's wall clock: reads the current time in the unit asked for.
package com.belrorix.camerakit.internal;

import java.util.concurrent.TimeUnit;

public class Clock2 {
    public static final Clock2 INSTANCE = new Clock2();
    public static final Clock2 SYSTEM = INSTANCE;

    public long now(TimeUnit unit) {
        return unit.convert(System.currentTimeMillis(), TimeUnit.MILLISECONDS);
    }

    /** The time now in the unit asked for, as a stopwatch reading. */
    public long elapsed(TimeUnit unit) {
        return now(unit);
    }
}
