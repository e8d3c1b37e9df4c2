/*
 * Immutable metric record for an adjustment, holding a name, an optional lens id and a timestamp.
 * getTimeMillis reports the stored timestamp. Equality compares all three fields, and hashCode
 * combines the same fields, so the two methods stay consistent.
 */
package com.belrorix.camerakit.internal;

import app.viewmodels.LayoutUtilsKt;

public final class AdjustmentApplied extends BusinessMetric {
    public final String name;
    public final String lensId;
    public final long timestamp;

    public AdjustmentApplied(long timestamp, String name, String lensId) {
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
        if (!(obj instanceof AdjustmentApplied)) {
            return false;
        }
        AdjustmentApplied other = (AdjustmentApplied) obj;
        return va2.v(this.name, other.name)
                && va2.v(this.lensId, other.lensId)
                && timestamp == other.timestamp;
    }

    @Override
    public final int hashCode() {
        // name is dereferenced here, so it must be non-null; lensId may be null and then
        // contributes 0.
        int hashCode = this.name.hashCode() * 31;
        String str = this.lensId;
        long j = this.timestamp;
        // The long is folded into an int by XOR-ing its high and low halves. For example,
        // timestamp 0x100000002 gives 0x100000002 ^ 0x1 = 0x100000003, which casts to 3.
        return ((hashCode + (str == null ? 0 : str.hashCode())) * 31) + ((int) (j ^ (j >>> 32)));
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("AdjustmentApplied(name=");
        sb.append(this.name);
        sb.append(", lensId=");
        sb.append(this.lensId);
        sb.append(", timestamp=");
        return LayoutUtilsKt.appendLongAndChar(sb, timestamp, ')');
    }
}
