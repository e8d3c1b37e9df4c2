/*
 * Describes media by a user asset URI. Equality and hashing depend only on that URI, and hashing
 * reads its value field.
 */
package com.belrorix.camerakit.internal;

public final class ByUriSpec extends MediaDescriptor {
    public final UserAssetUrl uri;

    public ByUriSpec(UserAssetUrl userAssetUrl) {
        this.uri = userAssetUrl;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ByUriSpec)) {
            return false;
        }
        // Two specs are equal only when both are ByUriSpec and NullChecks.areEqual accepts their
        // URIs. Equal URIs then give equal hash codes through the value field.
        if (!NullChecks.areEqual(this.uri, ((ByUriSpec) obj).uri)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.uri.value.hashCode();
    }

    @Override
    public final String toString() {
        return "ByUri(uri=" + this.uri + ")";
    }
}
