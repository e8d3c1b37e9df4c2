// Stands for the SDK's native-clock ticker: no native library is part of this program, so its initialization records no failure and it reads the JVM's monotonic clock.
package com.belrorix.camerakit.internal;

public final class NativeTicker {
    /** The failure its initialization recorded, or null. */
    public static final Throwable initFailure = null;

    public long read() {
        return System.nanoTime();
    }
}
