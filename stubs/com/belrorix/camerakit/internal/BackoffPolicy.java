// The SDK's player backoff setting: the step and the ceiling (microseconds) by which it adjusts after a stall.
package com.belrorix.camerakit.internal;

public final class BackoffPolicy {
    public final long stepUs;
    public final long maxUs;

    public BackoffPolicy(long stepUs, long maxUs) {
        this.stepUs = stepUs;
        this.maxUs = maxUs;
    }
}
