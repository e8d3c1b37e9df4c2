// Stands for the camera SDK's metric record of one timed lens operation and its latency figures.
package com.belrorix.camerakit.internal;

import java.util.Objects;

public final class LensOperation extends BusinessMetric {
    public final String lensId;
    public final String operationName;
    public final double averageMs;
    public final double medianMs;
    public final double maxMs;
    public final double minMs;
    public final double p90Ms;
    public final double p99Ms;
    public final boolean firstRun;
    public final boolean cached;
    public final long timestamp;

    public LensOperation(String lensId, String operationName, double averageMs, double medianMs, double maxMs, double minMs, double p90Ms, double p99Ms, boolean firstRun, boolean cached, long timestamp) {
        this.lensId = lensId;
        this.operationName = operationName;
        this.averageMs = averageMs;
        this.medianMs = medianMs;
        this.maxMs = maxMs;
        this.minMs = minMs;
        this.p90Ms = p90Ms;
        this.p99Ms = p99Ms;
        this.firstRun = firstRun;
        this.cached = cached;
        this.timestamp = timestamp;
    }

    @Override
    public final long getTimeMillis() {
        return timestamp;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof LensOperation)) {
            return false;
        }
        LensOperation other = (LensOperation) o;
        return Objects.equals(lensId, other.lensId)
                && Objects.equals(operationName, other.operationName)
                && Double.compare(averageMs, other.averageMs) == 0
                && Double.compare(medianMs, other.medianMs) == 0
                && Double.compare(maxMs, other.maxMs) == 0
                && Double.compare(minMs, other.minMs) == 0
                && Double.compare(p90Ms, other.p90Ms) == 0
                && Double.compare(p99Ms, other.p99Ms) == 0
                && firstRun == other.firstRun
                && cached == other.cached
                && timestamp == other.timestamp;
    }

    @Override
    public final int hashCode() {
        return Objects.hash(lensId, operationName, averageMs, medianMs, maxMs, minMs, p90Ms, p99Ms, firstRun, cached, timestamp);
    }
}
