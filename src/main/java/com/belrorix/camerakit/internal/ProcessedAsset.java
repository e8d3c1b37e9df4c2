/*
 * Value object pairing an asset id with a lens payload, and equals, hashCode and toString all
 * derive from these two fields only.
 */
package com.belrorix.camerakit.internal;

public final class ProcessedAsset extends MediaUtils {

    public final NonEmptyString assetId;

    public final AbstractPayload lensId;

    public ProcessedAsset(NonEmptyString nonEmptyString, AbstractPayload payload) {
        this.assetId = nonEmptyString;
        this.lensId = payload;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ProcessedAsset)) {
            return false;
        }
        ProcessedAsset other = (ProcessedAsset) obj;
        if (!Intrinsics.areEqual(this.assetId, other.assetId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.lensId, other.lensId)) {
            return false;
        }
        return true;
    }


    /**
     * Computes 31·assetId.text.hashCode() + lensId.hashCode(). Both fields are dereferenced, so a
     * null in either one throws NullPointerException here.
     */
    public final int hashCode() {
        int hashCode = this.assetId.text.hashCode() * 31;
        AbstractPayload payload = this.lensId;
        return hashCode + payload.hashCode();
    }

    /**
     * Prints as Processed(assetId=..., lensId=...) using each field's own toString.
     */
    public final String toString() {
        StringBuilder sb = new StringBuilder("Processed(assetId=");
        sb.append(this.assetId);
        sb.append(", lensId=");
        sb.append(this.lensId);
        sb.append(")");
        return sb.toString();
    }
}
