// The SDK's elapsed-time clock: time since boot, in the unit asked for.
package com.belrorix.camerakit.internal;

import android.os.SystemClock;

import java.util.concurrent.TimeUnit;

public final class ElapsedClock extends Clock2 {
    public static final ElapsedClock INSTANCE = new ElapsedClock();

    @Override
    public long now(TimeUnit unit) {
        return unit.convert(SystemClock.elapsedRealtime(), TimeUnit.MILLISECONDS);
    }
}
