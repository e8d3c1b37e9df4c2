/*
 * Immutable pair of a count and a timestamp.
 */
package com.belrorix.camerakit.internal;

public final class TimestampedCount {
    public final long timestamp;
    public final int count;

    /**
     * The count comes first among the arguments, even though the timestamp field is declared
     * first.
     */
    public TimestampedCount(int count, long timestamp) {
        this.timestamp = timestamp;
        this.count = count;
    }
}
