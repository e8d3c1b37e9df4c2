// Stands for the camera SDK's record of a slow lens application, with its delay in seconds.
package com.belrorix.camerakit.internal;

import java.util.Objects;

public final class LensApplyEvent extends BusinessMetric {
    public final String lensId;
    public final String lensInfoId;
    public final double delaySeconds;
    public final long timestamp;

    public LensApplyEvent(String lensId, String lensInfoId, double delaySeconds, long timestamp) {
        this.lensId = lensId;
        this.lensInfoId = lensInfoId;
        this.delaySeconds = delaySeconds;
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
        if (!(o instanceof LensApplyEvent)) {
            return false;
        }
        LensApplyEvent other = (LensApplyEvent) o;
        return Objects.equals(lensId, other.lensId)
                && Objects.equals(lensInfoId, other.lensInfoId)
                && Double.compare(delaySeconds, other.delaySeconds) == 0
                && timestamp == other.timestamp;
    }

    @Override
    public final int hashCode() {
        return Objects.hash(lensId, lensInfoId, delaySeconds, timestamp);
    }
}
