// The SDK's lens adjustment event: the named adjustment of a lens was reset (at timestamp, ms).
package com.belrorix.camerakit.internal;

public final class AdjustmentReset extends BusinessMetric {
    public final String name;
    public final String lensId;
    public final long timestamp;

    public AdjustmentReset(long timestamp, String name, String lensId) {
        this.name = name;
        this.lensId = lensId;
        this.timestamp = timestamp;
    }

    @Override
    public final long getTimeMillis() {
        return timestamp;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AdjustmentReset)) {
            return false;
        }
        AdjustmentReset other = (AdjustmentReset) obj;
        return java.util.Objects.equals(this.name, other.name)
                && java.util.Objects.equals(this.lensId, other.lensId)
                && timestamp == other.timestamp;
    }

    @Override
    public final int hashCode() {
        int hashCode = this.name.hashCode() * 31;
        return ((hashCode + (lensId == null ? 0 : lensId.hashCode())) * 31) + ((int) (timestamp ^ (timestamp >>> 32)));
    }

    @Override
    public final String toString() {
        return "AdjustmentReset(name=" + name + ", lensId=" + lensId + ", timestamp=" + timestamp + ")";
    }
}
