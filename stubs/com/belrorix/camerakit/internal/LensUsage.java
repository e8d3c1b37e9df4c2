// Stands for the camera SDK's metric record of one lens usage period, with the lens that comes next.
package com.belrorix.camerakit.internal;

import java.util.Objects;

public final class LensUsage extends BusinessMetric {
    public final long timestamp;
    public final String lensId;
    public final String upcomingLensId;

    public LensUsage(long timestamp, String lensId, String upcomingLensId) {
        this.timestamp = timestamp;
        this.lensId = lensId;
        this.upcomingLensId = upcomingLensId;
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
        if (!(o instanceof LensUsage)) {
            return false;
        }
        LensUsage other = (LensUsage) o;
        return timestamp == other.timestamp
                && Objects.equals(lensId, other.lensId)
                && Objects.equals(upcomingLensId, other.upcomingLensId);
    }

    @Override
    public final int hashCode() {
        return Objects.hash(timestamp, lensId, upcomingLensId);
    }
}
