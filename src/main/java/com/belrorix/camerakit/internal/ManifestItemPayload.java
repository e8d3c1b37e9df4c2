// Stands for the camera SDK's resource payload for one remote asset of a lens's assets manifest: the manifest item and the lens it belongs to.
// The one class of this kind: AssetEntry (Constants' asset entries) and LensAssetRequest (LensCachingTransformer's asset
// requests) are the same payload under the names their callers use, so the resolvers and the asset hash key take all three.
package com.belrorix.camerakit.internal;

public class ManifestItemPayload implements ResourcePayload {
    public final AssetsManifestItem item;
    public final AbstractPayload lensId;

    public ManifestItemPayload(AssetsManifestItem item, AbstractPayload lensId) {
        this.item = item;
        this.lensId = lensId;
    }

    @Override
    public final boolean equals(Object other) {
        return this == other || (other instanceof ManifestItemPayload
                && this.item.equals(((ManifestItemPayload) other).item)
                && this.lensId.equals(((ManifestItemPayload) other).lensId));
    }

    @Override
    public final int hashCode() {
        return this.item.hashCode() * 31 + this.lensId.hashCode();
    }

    @Override
    public final String toString() {
        return "ManifestItemPayload(item=" + this.item + ", lensId=" + this.lensId + ")";
    }
}
