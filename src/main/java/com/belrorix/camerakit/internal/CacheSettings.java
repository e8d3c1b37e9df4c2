// Stands for the camera SDK's expiring-cache settings: how long an entry lives. DEFAULT (one minute) is this
// program's own choice.
package com.belrorix.camerakit.internal;

import java.util.concurrent.TimeUnit;

public final class CacheSettings {
    public static final CacheSettings DEFAULT = new CacheSettings(1L, TimeUnit.MINUTES);

    public final long duration;
    public final TimeUnit timeUnit;

    public CacheSettings(long duration, TimeUnit timeUnit) {
        this.duration = duration;
        this.timeUnit = timeUnit;
    }
}
