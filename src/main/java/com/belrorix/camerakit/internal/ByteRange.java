/*
 * Immutable pair of non-negative long offsets, start and end, compared by value.
 */
package com.belrorix.camerakit.internal;

public final class ByteRange {
    public static final ByteRange ZERO = new ByteRange(0, 0);
    public final long end;
    public final long start;

    static {
        new ByteRange(Long.MAX_VALUE, Long.MAX_VALUE);
        new ByteRange(Long.MAX_VALUE, 0L);
        new ByteRange(0L, Long.MAX_VALUE);
    }

    /**
     * Only negative values are rejected; start is not checked against end, so (5, 2) is accepted.
     */
    public ByteRange(long start, long end) {
        if (start < 0) {
            throw new IllegalArgumentException();
        }
        if (end < 0) {
            throw new IllegalArgumentException();
        }
        this.start = start;
        this.end = end;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Uses an exact class match, so an instance is never equal to an object of another class.
        if (other == null || ByteRange.class != other.getClass()) {
            return false;
        }
        ByteRange byteRange = (ByteRange) other;
        return start == byteRange.start && end == byteRange.end;
    }

    @Override
    public int hashCode() {
        // Each long is cut to its low 32 bits, so (0, 0) and (4294967296, 0) both hash to 0;
        // equals still tells them apart.
        return (((int) start) * 31) + ((int) end);
    }
}
