/*
 * Immutable value record of a tagged storage measurement that holds total and available byte
 * counts and a timestamp, and it is compared and hashed over all four fields. getTimeMillis
 * exposes the timestamp to TimestampedRecord callers.
 */
package com.belrorix.camerakit.internal;

public final class StorageInfoRecord extends TimestampedRecord {

    public final String tag;
    public final long totalBytes;
    public final long availableBytes;
    public final long timestamp;

    public StorageInfoRecord(String tag, long totalBytes, long availableBytes, long timestamp) {
        this.tag = tag;
        this.totalBytes = totalBytes;
        this.availableBytes = availableBytes;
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
        if (!(obj instanceof StorageInfoRecord)) {
            return false;
        }
        StorageInfoRecord other = (StorageInfoRecord) obj;
        // Tags compare through Checks.areEqual, and the three longs compare by value.
        if (!Checks.areEqual(this.tag, other.tag)) {
            return false;
        }
        if (this.totalBytes != other.totalBytes) {
            return false;
        }
        if (this.availableBytes != other.availableBytes) {
            return false;
        }
        if (this.timestamp != other.timestamp) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The tag's hash seeds a chain that folds in the two byte counts. The timestamp's high
        // half is then XORed into its low half and the result added, e.g. 0x100000002 XOR 1 gives
        // 0x100000003, truncated to 3.
        int result = Checks.hashLong(Checks.hashLong(tag.hashCode() * 31, totalBytes, 31), availableBytes, 31);
        long timestamp = this.timestamp;
        return (int) (timestamp ^ timestamp >>> 32) + result;
    }

    @Override
    public final String toString() {
        return "StorageInfo(tag=" + this.tag + ", totalBytes=" + this.totalBytes + ", availableBytes=" + this.availableBytes + ", timestamp=" + this.timestamp + ')';
    }
}
