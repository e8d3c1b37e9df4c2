/*
 * Immutable key combining a payload request, a visibility flag and an int. Equality, hashing and
 * text all use the three fields together.
 */
package com.belrorix.camerakit.internal;

public final class RequestDescriptor {
    public final PayloadRequest payload;
    public final boolean userVisible;
    public final int normalizeBy;

    public RequestDescriptor(PayloadRequest payloadRequest, boolean userVisible, int normalizeBy) {
        // A null payload is rejected here, which lets hashCode call payload.hashCode without a
        // null check.
        Intrinsics.checkNotNullParameter(payloadRequest, "payload");
        this.payload = payloadRequest;
        this.userVisible = userVisible;
        this.normalizeBy = normalizeBy;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RequestDescriptor)) {
            return false;
        }
        RequestDescriptor other = (RequestDescriptor) obj;
        // Payloads compare through Intrinsics.areEqual, which defers to the payload's equals. The
        // flag and the int compare directly, and any one mismatch returns false.
        if (!Intrinsics.areEqual(this.payload, other.payload) || this.userVisible != other.userVisible || this.normalizeBy != other.normalizeBy) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash is (payloadHash * 31 + (userVisible ? 1 : 0)) * 31 + normalizeBy. For payload
        // hash 1, visible true and normalizeBy 2 this gives (31 + 1) * 31 + 2 = 994.
        int hashCode = this.payload.hashCode() * 31;
        boolean visible = this.userVisible;
        int visibleHash = 0;
        if (visible) {
            visibleHash = 1;
        }
        return this.normalizeBy + ((hashCode + visibleHash) * 31);
    }

    @Override
    public final String toString() {
        // The int and the closing ')' are passed to a helper that completes the builder.
        return preconditions.appendInt(new StringBuilder("RequestDescriptor(payload=").append(this.payload).append(", userVisible=").append(this.userVisible).append(", normalizeBy="), this.normalizeBy, ')');
    }
}
