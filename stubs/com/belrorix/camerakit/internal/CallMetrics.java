// Stands for the SDK's per-call metrics of its wire client: counts of calls that ended well and calls that failed.
package com.belrorix.camerakit.internal;

public final class CallMetrics {
    public final Counter successCounter;
    public final Counter failureCounter;

    public CallMetrics(Counter successCounter, Counter failureCounter) {
        this.successCounter = successCounter;
        this.failureCounter = failureCounter;
    }
}
