package com.belrorix.camerakit.internal;

/**
 * The SDK's request for one asset of a lens: the manifest item and the id of the lens it belongs to.
 */
public final class LensAssetRequest implements ResourcePayload {
    public final AssetsManifestItem item;
    public final NonEmptyString lensId;

    public LensAssetRequest(AssetsManifestItem item, NonEmptyString lensId) {
        this.item = item;
        this.lensId = lensId;
    }

    @Override
    public final boolean equals(Object other) {
        return this == other || (other instanceof LensAssetRequest
                && this.item.equals(((LensAssetRequest) other).item)
                && this.lensId.equals(((LensAssetRequest) other).lensId));
    }

    @Override
    public final int hashCode() {
        return this.item.hashCode() * 31 + this.lensId.hashCode();
    }

    @Override
    public final String toString() {
        return "LensAssetRequest(item=" + this.item + ", lensId=" + this.lensId + ")";
    }
}
