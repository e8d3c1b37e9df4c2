/*
 * Holds one shared static AtomicLong that starts at zero and can be updated atomically from any
 * thread.
 */
package com.belrorix.camerakit.internal;

import java.util.concurrent.atomic.AtomicLong;

public final class IdCounter {
    public static final AtomicLong valueAdder = new AtomicLong();
}
