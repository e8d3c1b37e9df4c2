/*
 * Immutable value holding a tag, a core count and a timestamp, with getTimeMillis reporting the
 * timestamp; equals, hashCode and toString all use the same three fields, so equal objects hash
 * alike.
 */
package com.belrorix.camerakit.internal;

/**
 * A structure representing CPU info: a tag, the cores count and a timestamp.
 */
public final class CpuInfo extends AbstractSignal {

    public final String tag;

    public final int coresCount;

    public final long timestamp;

    public CpuInfo(String tag, int coresCount, long timestamp) {
        this.tag = tag;
        this.coresCount = coresCount;
        this.timestamp = timestamp;
    }

    /**
    * Returns the timestamp.
    */
    @Override
    public long getTimeMillis() {
        return this.timestamp;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (obj instanceof CpuInfo == false) {
            return false;
        }

        CpuInfo another = (CpuInfo) obj;

        // Tags are compared through va2.v first, then the two primitive fields with ==, and the
        // first mismatch returns false at once.
        if (!va2.v(this.tag, another.tag)) {
            return false;
        }

        if (this.coresCount != another.coresCount) {
            return false;
        }

        if (this.timestamp != another.timestamp) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        int result = this.tag.hashCode();
        // Standard 31-multiplier accumulation: with a tag hash of h and 4 cores the running value
        // is 31 * h + 4.
        result = 31 * result + this.coresCount;
        long ts = this.timestamp;
        // Folds the 64-bit timestamp into 32 bits by XORing its high half into its low half, e.g.
        // 0x100000002 gives 2 ^ 1 = 3.
        result = 31 * result + (int) (ts ^ (ts >>> 32));
        return result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("CpuInfo(");
        sb.append("tag=");
        sb.append(this.tag);
        sb.append(", ");
        sb.append("coresCount=");
        sb.append(this.coresCount);
        sb.append(", ");
        sb.append("timestamp=");
        sb.append(this.timestamp);
        sb.append(')');
        return sb.toString();
    }
}
