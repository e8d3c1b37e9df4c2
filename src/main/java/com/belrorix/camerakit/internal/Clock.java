// Stands for the camera SDK's second clock that ProfilingImageProcessor reads event timestamps from (read from
// the call shape): the device's time since boot in the unit asked for.
package com.belrorix.camerakit.internal;

import android.os.SystemClock;

import java.util.concurrent.TimeUnit;

public final class Clock {
    public static final Clock INSTANCE = new Clock();
    /** The same clock, under the name some users read. */
    public static final Clock DEFAULT = INSTANCE;

    /** The wall clock (milliseconds since the epoch), which DownloadEventObserver stamps its metrics with. */
    public static final Clock SYSTEM = new Clock(true);

    private final boolean wallClock;

    public Clock() {
        this(false);
    }

    private Clock(boolean wallClock) {
        this.wallClock = wallClock;
    }

    public long now(TimeUnit unit) {
        long millis = wallClock ? System.currentTimeMillis() : SystemClock.elapsedRealtime();
        return unit.convert(millis, TimeUnit.MILLISECONDS);
    }
}
