// Stands for the camera SDK's retry state that its retry predicate (Attributes kind 6) reads: the
// attempts made so far and the most retries allowed (read from the call shape).
package com.belrorix.camerakit.internal;

public final class Worker {
    public int attempts;
    public final int maxRetries;

    public Worker(int maxRetries) {
        this.maxRetries = maxRetries;
    }
}
