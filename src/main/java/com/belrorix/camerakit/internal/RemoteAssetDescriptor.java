/*
 * Value object identifying a remote asset by source, asset id, optional avatar and lens payloads,
 * and URI. equals, hashCode and toString cover all five fields.
 */
package com.belrorix.camerakit.internal;

public final class RemoteAssetDescriptor {
    public final AssetSource assetSource;
    public final NonEmptyString assetId;
    public final AbstractPayload avatarId;
    public final AbstractPayload lensId;
    public final UriBase assetUri;

    /**
     * Only assetUri is checked, yet hashCode dereferences assetSource and assetId. Neither may be
     * null once the object is hashed.
     */
    public RemoteAssetDescriptor(AssetSource assetSource, NonEmptyString assetId, AbstractPayload avatarId, AbstractPayload lensId, UriBase assetUri) {
        Intrinsics.checkNotNullParameter(assetUri, "assetUri");
        this.assetSource = assetSource;
        this.assetId = assetId;
        this.avatarId = avatarId;
        this.lensId = lensId;
        this.assetUri = assetUri;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // The instanceof check returns false for null. All five fields must match by
        // Intrinsics.areEqual, which treats two nulls as equal.
        if (other instanceof RemoteAssetDescriptor) {
            RemoteAssetDescriptor remoteAssetDescriptor = (RemoteAssetDescriptor) other;
            if (Intrinsics.areEqual(this.assetSource, remoteAssetDescriptor.assetSource) && Intrinsics.areEqual(this.assetId, remoteAssetDescriptor.assetId) && Intrinsics.areEqual(this.avatarId, remoteAssetDescriptor.avatarId) && Intrinsics.areEqual(this.lensId, remoteAssetDescriptor.lensId) && Intrinsics.areEqual(this.assetUri, remoteAssetDescriptor.assetUri)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The hash starts from the asset source hash times 31 combined with the asset id text.
        // Each later field is added and the running total multiplied by 31.
        int result = ErrorReporter2.combineHash(this.assetSource.hashCode() * 31, this.assetId.text);
        // A null avatarId or lensId adds 0 to the hash, so those two fields may be null without
        // breaking hashing.
        result = ((this.avatarId == null ? 0 : this.avatarId.hashCode()) + result) * 31;
        result = ((this.lensId == null ? 0 : this.lensId.hashCode()) + result) * 31;
        // assetUri is the last term and is added without a final multiply; the constructor's check
        // keeps it non-null.
        return this.assetUri.hashCode() + result;
    }

    @Override
    public final String toString() {
        // Prints every field in declaration order, in data-class style.
        return "RemoteAssetDescriptor(assetSource=" + this.assetSource + ", assetId=" + this.assetId + ", avatarId=" + this.avatarId + ", lensId=" + this.lensId + ", assetUri=" + this.assetUri + ")";
    }
}
