/*
 * Immutable pair of a time in microseconds and a position, with START at zero for both. Equality
 * requires exactly the SeekPoint class, not a subclass, and both values equal.
 */
package com.belrorix.camerakit.internal;

import text.Text;

public final class SeekPoint {

    public static final SeekPoint START = new SeekPoint(0, 0);

    public final long timeUs;

    public final long position;

    public SeekPoint(long timeUs, long position) {
        this.timeUs = timeUs;
        this.position = position;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null) {
            if (SeekPoint.class == obj.getClass()) {
                SeekPoint other = (SeekPoint) obj;
                if (this.timeUs == other.timeUs && this.position == other.position) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Each long is cut to its low 32 bits before combining, so points that differ only in high
        // bits share a hash. For timeUs 2 and position 5 the hash is 2 * 31 + 5 = 67.
        return (((int) this.timeUs) * 31) + ((int) this.position);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("[timeUs=");
        sb.append(this.timeUs);
        sb.append(", position=");
        return Text.appendTail(sb, this.position, "]");
    }
}
