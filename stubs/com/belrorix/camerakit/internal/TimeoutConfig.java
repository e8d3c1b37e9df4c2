// The camera SDK's timeout setting of its network clients, in nanoseconds.
package com.belrorix.camerakit.internal;

public final class TimeoutConfig {
    public final long timeoutNanos;

    public TimeoutConfig(long timeoutNanos) {
        this.timeoutNanos = timeoutNanos;
    }
}
