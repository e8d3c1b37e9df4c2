// Stands for the camera SDK's metric record of one lens view, with its group and the time it was viewed.
package com.belrorix.camerakit.internal;

import java.util.Objects;

public final class LensView extends BusinessMetric {
    public final String lensId;
    public final String lensGroupId;
    public final double viewTimeSeconds;
    public final long timestamp;

    public LensView(String lensId, String lensGroupId, double viewTimeSeconds, long timestamp) {
        this.lensId = lensId;
        this.lensGroupId = lensGroupId;
        this.viewTimeSeconds = viewTimeSeconds;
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
        if (!(o instanceof LensView)) {
            return false;
        }
        LensView other = (LensView) o;
        return Objects.equals(lensId, other.lensId)
                && Objects.equals(lensGroupId, other.lensGroupId)
                && Double.compare(viewTimeSeconds, other.viewTimeSeconds) == 0
                && timestamp == other.timestamp;
    }

    @Override
    public final int hashCode() {
        return Objects.hash(lensId, lensGroupId, viewTimeSeconds, timestamp);
    }
}
