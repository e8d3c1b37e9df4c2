// Stands for the camera SDK's default wall clock: the current time since the epoch, in the unit asked for.
package com.belrorix.camerakit.internal;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

public final class WallClock {
    public static final WallClock Default = new WallClock();

    /** Checks the named unit argument, then returns the wall-clock time in unit. */
    public long now(TimeUnit unit, String name, TimeUnit checked) {
        Objects.requireNonNull(checked, name);
        return unit.convert(System.currentTimeMillis(), TimeUnit.MILLISECONDS);
    }
}
