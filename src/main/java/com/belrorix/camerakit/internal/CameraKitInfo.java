/*
 * Immutable record of a session id, user agent, API token, app vendor id and timestamp, usable as
 * a signal whose time is that timestamp. Equality, hash and text form cover all five fields;
 * equality compares the strings null-safely and the timestamp by value, so two records match only
 * when every field does.
 */
package com.belrorix.camerakit.internal;

public final class CameraKitInfo extends AbstractSignal {
    public final String apiToken;
    public final String appVendorId;
    public final String sessionId;
    public final long timestamp;
    public final String userAgent;

    public CameraKitInfo(String sessionId, String userAgent, String apiToken, String appVendorId, long timestamp) {
        // Only apiToken is checked for null; the other three strings are stored exactly as given.
        Intrinsics.checkNotNullParameter(apiToken, "apiToken");
        this.sessionId = sessionId;
        this.userAgent = userAgent;
        this.apiToken = apiToken;
        this.appVendorId = appVendorId;
        this.timestamp = timestamp;
    }

    @Override
    public final long getTimeMillis() {
        return this.timestamp;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CameraKitInfo)) {
            return false;
        }
        CameraKitInfo other = (CameraKitInfo) obj;
        if (!Intrinsics.areEqual(this.sessionId, other.sessionId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.userAgent, other.userAgent)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.apiToken, other.apiToken)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.appVendorId, other.appVendorId)) {
            return false;
        }
        return this.timestamp == other.timestamp;
    }

    public final int hashCode() {
        int d = ErrorReporter2.combineHash(ErrorReporter2.combineHash(this.sessionId.hashCode() * 31, this.userAgent), this.apiToken);
        String str = this.appVendorId;
        // A null appVendorId adds 0 before the last multiply by 31, and the timestamp is folded as
        // its high 32 bits xor its low 32 bits, so a timestamp of 0x100000002 contributes 1 ^ 2 =
        // 3.
        return ((d + (str == null ? 0 : str.hashCode())) * 31) + (int) (this.timestamp ^ (this.timestamp >>> 32));
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("CameraKitInfo(sessionId=");
        sb.append(this.sessionId);
        sb.append(", userAgent=");
        sb.append(this.userAgent);
        sb.append(", apiToken=");
        sb.append(this.apiToken);
        sb.append(", appVendorId=");
        sb.append(this.appVendorId);
        sb.append(", timestamp=");
        return strings.HashUtil.appendLongAndChar(sb, this.timestamp, ')');
    }
}
