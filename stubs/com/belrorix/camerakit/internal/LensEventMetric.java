// Stands for the camera SDK's metric record of one plain lens event.
package com.belrorix.camerakit.internal;

import java.util.Objects;

public final class LensEventMetric extends BusinessMetric {
    public final String lensId;
    public final long timestamp;

    public LensEventMetric(String lensId, long timestamp) {
        this.lensId = lensId;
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
        if (!(o instanceof LensEventMetric)) {
            return false;
        }
        LensEventMetric other = (LensEventMetric) o;
        return Objects.equals(lensId, other.lensId)
                && timestamp == other.timestamp;
    }

    @Override
    public final int hashCode() {
        return Objects.hash(lensId, timestamp);
    }
}
