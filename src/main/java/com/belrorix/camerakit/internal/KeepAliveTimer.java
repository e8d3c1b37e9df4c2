/*
 * Holds a positive keepalive time in nanoseconds, with a fixed label and a class-wide logger.
 */
package com.belrorix.camerakit.internal;

import java.util.concurrent.atomic.AtomicLong;
import java.util.logging.Logger;

public final class KeepAliveTimer {

    public static final Logger LOGGER = Logger.getLogger(KeepAliveTimer.class.getName());
    /**
     * Atomic so the stored time can be read or replaced across threads without locking.
     */
    public final AtomicLong timeNanos = new AtomicLong();
    public final String description;

    public KeepAliveTimer(long nanos) {
        String label;
        boolean positive = nanos > 0;
        // Zero and negative values are rejected before any field is set.
        if (!positive) {
            throw new IllegalArgumentException("value must be positive");
        }
        label = "keepalive time nanos";
        this.description = label;
        this.timeNanos.set(nanos);
    }
}
