/*
 * Immutable value pairing a lens id with a loading latency in milliseconds, compared field by
 * field.
 */
package com.belrorix.camerakit.internal;

import strings.HashUtil;

public final class LensLoadingLatency {
    public final NonEmptyString lensId;
    public final long latencyMillis;

    public LensLoadingLatency(NonEmptyString lensId, long latencyMillis) {
        // The id is checked here, and hashCode relies on this when it reads the id's text.
        Checks.checkParameter(lensId, "lensId");
        this.lensId = lensId;
        this.latencyMillis = latencyMillis;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LensLoadingLatency)) {
            return false;
        }
        LensLoadingLatency other = (LensLoadingLatency) obj;
        if (!Checks.areEqual(this.lensId, other.lensId)) {
            return false;
        }
        if (this.latencyMillis == other.latencyMillis) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The hash is 31 times the id text's hash plus the long folded to an int; for example,
        // text hash 2 and latency 5 give 62 + 5 = 67.
        int hashCode = ((this.lensId.text.hashCode() * 31));
        long latency = this.latencyMillis;
        return (int) (latency ^ (latency >>> 32)) + hashCode;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("LensLoadingLatency(lensId=");
        sb.append(this.lensId);
        sb.append(", latencyMillis=");
        return HashUtil.appendLongAndChar(sb, this.latencyMillis, ')');
    }
}
