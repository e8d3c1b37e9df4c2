/*
 * Holds an immutable value made of a size, a last-update timestamp and a resource format. equals,
 * hashCode and toString are all built from those three values. EMPTY is the preset with size 0,
 * timestamp -1 and BlobType.DIRECTORY as its format.
 */
package com.belrorix.camerakit.internal;

public final class LensContentInfo {
    public static final LensContentInfo EMPTY = new LensContentInfo(0L, -1L, BlobType.DIRECTORY);
    public final long size;
    public final long updatedAtTimestamp;
    public final TrackSelector resourceFormat;

    public LensContentInfo(long size, long lastUpdateTimestamp, TrackSelector resourceFormat) {
        // resourceFormat must not be null, because hashCode calls resourceFormat.hashCode()
        // without a guard.
        Preconditions.checkNotNull(resourceFormat, "resourceFormat");
        this.size = size;
        this.updatedAtTimestamp = lastUpdateTimestamp;
        this.resourceFormat = resourceFormat;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LensContentInfo)) {
            return false;
        }
        LensContentInfo that = (LensContentInfo) other;
        if (this.size != that.size) {
            return false;
        }
        if (this.updatedAtTimestamp != that.updatedAtTimestamp) {
            return false;
        }
        if (!Preconditions.areEqual(this.resourceFormat, that.resourceFormat)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Each long is folded to an int by XOR of its high and low halves, then the parts are
        // combined as (sizeHash*31 + timeHash)*31 + formatHash. For EMPTY, size 0 folds to 0, and
        // -1 folds to 0 as well because both halves are all ones, so EMPTY hashes to its format's
        // hash.
        int hashCode = ((int) (this.size ^ (this.size >>> 32))) * 31;
        long j = this.updatedAtTimestamp;
        return this.resourceFormat.hashCode() + ((hashCode + ((int) (j ^ (j >>> 32)))) * 31);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("LensContentInfo(size=");
        sb.append(this.size);
        sb.append(", updatedAtTimestamp=");
        sb.append(this.updatedAtTimestamp);
        sb.append(", resourceFormat=");
        sb.append(this.resourceFormat);
        sb.append(')');
        return sb.toString();
    }
}
