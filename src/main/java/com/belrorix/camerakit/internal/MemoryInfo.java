/*
 * Immutable memory snapshot holding a tag, total and available byte counts and a timestamp, which
 * getTimeMillis reports as the signal's time. equals, hashCode and toString all use the same four
 * fields, so two snapshots that compare equal also hash alike.
 */
package com.belrorix.camerakit.internal;

import strings.HashUtil;

public final class MemoryInfo extends AbstractSignal {
    public final String tag;
    public final long totalBytes;
    public final long availableBytes;
    public final long timestamp;

    public MemoryInfo(String str, long j, long j2, long j3) {
        this.tag = str;
        this.totalBytes = j;
        this.availableBytes = j2;
        this.timestamp = j3;
    }

    @Override // com.belrorix.camerakit.internal.AbstractSignal
    public final long getTimeMillis() {
        return this.timestamp;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MemoryInfo)) {
            return false;
        }
        MemoryInfo memoryInfo = (MemoryInfo) obj;
        // The tag is compared through Checks.areEqual, and the three longs must match exactly.
        return Checks.areEqual(this.tag, memoryInfo.tag) && this.totalBytes == memoryInfo.totalBytes && this.availableBytes == memoryInfo.availableBytes && this.timestamp == memoryInfo.timestamp;
    }

    @Override
    public final int hashCode() {
        // Fields are folded in declaration order, multiplying the running value by 31 at each
        // step.
        int c = Checks.hashLong(Checks.hashLong(this.tag.hashCode() * 31, this.totalBytes, 31), this.availableBytes, 31);
        long j = this.timestamp;
        // The timestamp is reduced by XOR-ing its high and low 32 bits and is added without a
        // final multiply.
        return c + ((int) (j ^ (j >>> 32)));
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("MemoryInfo(tag=");
        sb.append(this.tag);
        sb.append(", totalBytes=");
        sb.append(this.totalBytes);
        sb.append(", availableBytes=");
        sb.append(this.availableBytes);
        sb.append(", timestamp=");
        // The helper appends the timestamp and the closing ')' passed to it to finish the text.
        return HashUtil.appendLongAndChar(sb, this.timestamp, ')');
    }
}
