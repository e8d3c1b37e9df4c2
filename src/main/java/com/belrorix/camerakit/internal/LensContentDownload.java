/*
 * Immutable business metric for one lens content download: lens id, latency in seconds, size in
 * bytes, whether it was automatic and a timestamp that getTimeMillis reports; equality, hashing
 * and text cover all five fields.
 */
package com.belrorix.camerakit.internal;

public final class LensContentDownload extends BusinessMetric {

    public final String lensId;

    public final double latencySeconds;

    public final long sizeBytes;

    public final boolean automatic;

    public final long timestamp;

    public LensContentDownload(String lensId, double latencySeconds, long sizeBytes, boolean automatic, long timestamp) {
        // lensId must be non-null, since hashCode calls lensId.hashCode() without a null check.
        Preconditions.checkNotNullParameter(lensId, "lensId");
        this.lensId = lensId;
        this.latencySeconds = latencySeconds;
        this.sizeBytes = sizeBytes;
        this.automatic = automatic;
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
        if (!(o instanceof LensContentDownload)) {
            return false;
        }
        LensContentDownload other = (LensContentDownload) o;
        if (!Preconditions.areEqual(this.lensId, other.lensId)) {
            return false;
        }
        // Double.compare makes NaN equal to NaN and tells 0.0 from -0.0, unlike ==.
        if (Double.compare(this.latencySeconds, other.latencySeconds) != 0) {
            return false;
        }
        if (this.sizeBytes != other.sizeBytes) {
            return false;
        }
        if (this.automatic != other.automatic) {
            return false;
        }
        if (this.timestamp != other.timestamp) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int result = Preconditions.hashLong(Checks.hashDouble(lensId.hashCode() * 31, latencySeconds), sizeBytes, 31);
        int automaticHash = automatic ? 1 : 0;
        // Adds 1 when automatic is true and 0 otherwise, then multiplies by 31 before the
        // timestamp is mixed in.
        int hash = (result + (automaticHash != 0 ? 1 : automaticHash)) * 31;
        long timestamp = this.timestamp;
        // XOR of the timestamp's high and low 32 bits folds it into an int, e.g. 0x100000002 gives
        // 3.
        return (int) (timestamp ^ timestamp >>> 32) + hash;
    }

    @Override
    public final String toString() {
        return common.DataClassSupport.finishToString(new StringBuilder("LensContentDownload(lensId=").append(lensId)
                .append(", latencySeconds=").append(latencySeconds)
                .append(", sizeBytes=").append(sizeBytes)
                .append(", automatic=").append(automatic)
                .append(", timestamp="), timestamp, ')');
    }
}
