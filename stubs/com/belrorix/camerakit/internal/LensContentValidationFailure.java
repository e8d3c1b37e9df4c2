// Stands for the camera SDK's record of a lens content download that failed validation.
package com.belrorix.camerakit.internal;

import java.util.Objects;

public final class LensContentValidationFailure extends BusinessMetric {
    public final String lensId;
    public final long timestamp;

    public LensContentValidationFailure(String lensId, long timestamp) {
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
        if (!(o instanceof LensContentValidationFailure)) {
            return false;
        }
        LensContentValidationFailure other = (LensContentValidationFailure) o;
        return Objects.equals(lensId, other.lensId)
                && timestamp == other.timestamp;
    }

    @Override
    public final int hashCode() {
        return Objects.hash(lensId, timestamp);
    }
}
