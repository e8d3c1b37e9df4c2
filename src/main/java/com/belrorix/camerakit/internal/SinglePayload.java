// The SDK's one-resource payload of a lens (beside MultiPayload); the resource may be absent.
package com.belrorix.camerakit.internal;

public final class SinglePayload {
    public final ResourcePayload payload;

    public SinglePayload(ResourcePayload resourceItem) {
        this.payload = resourceItem;
    }

    public boolean equals(Object other) {
        if (other instanceof SinglePayload) {
            ResourcePayload theirs = ((SinglePayload) other).payload;
            // Equal when both payloads are null or the payloads are equal, so two SinglePayloads
            // with absent resources match each other.
            return this.payload == null ? theirs == null : this.payload.equals(theirs);
        }
        return false;
    }

    public int hashCode() {
        // An absent payload hashes to 0, in line with equals treating two nulls as equal.
        return this.payload == null ? 0 : this.payload.hashCode();
    }

    public String toString() {
        return "SinglePayload(payload=" + this.payload + ')';
    }
}
