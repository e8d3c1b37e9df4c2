// Stands for the SDK's remote-asset tracker for an asset whose link is not known yet (the sibling of ProcessedAsset).
package com.belrorix.camerakit.internal;

public final class PendingAsset extends MediaUtils {

    public final NonEmptyString assetId;

    public final AbstractPayload lensId;

    public PendingAsset(NonEmptyString assetId, AbstractPayload lensId) {
        this.assetId = assetId;
        this.lensId = lensId;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PendingAsset)) {
            return false;
        }
        PendingAsset other = (PendingAsset) obj;
        return Intrinsics.areEqual(this.assetId, other.assetId) && Intrinsics.areEqual(this.lensId, other.lensId);
    }

    public final int hashCode() {
        return this.assetId.text.hashCode() * 31 + this.lensId.hashCode();
    }

    public final String toString() {
        return "Pending(assetId=" + this.assetId + ", lensId=" + this.lensId + ")";
    }
}
