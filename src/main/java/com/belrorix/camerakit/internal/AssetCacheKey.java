/*
 * Key made of an asset id, a source and an avatar payload, all fixed at construction. equals
 * compares the three fields through Checks.areEqual. hashCode folds them together with 31 as the
 * multiplier.
 */
package com.belrorix.camerakit.internal;

public final class AssetCacheKey {
    public final NonEmptyString assetId;
    public final AssetSource type;
    public final AbstractPayload avatarId;

    public AssetCacheKey(NonEmptyString assetId, AssetSource type, AbstractPayload avatarId) {
        this.assetId = assetId;
        this.type = type;
        this.avatarId = avatarId;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof AssetCacheKey)) {
            return false;
        } else {
            AssetCacheKey key = (AssetCacheKey) other;
            // Fields are checked in the order assetId, type, avatarId. The first mismatch returns
            // false without looking at the rest.
            if (!Checks.areEqual(this.assetId, key.assetId)) {
                return false;
            } else if (!Checks.areEqual(this.type, key.type)) {
                return false;
            } else {
                return Checks.areEqual(this.avatarId, key.avatarId);
            }
        }
    }

    @Override
    public final int hashCode() {
        // Hashes assetId.text, not assetId, combined with 31 as the multiplier. A null field makes
        // this throw.
        return ((this.assetId.text.hashCode() * 31 + this.type.hashCode()) * 31) + this.avatarId.hashCode();
    }

    @Override
    public final String toString() {
        return "AssetCacheKey(assetId=" + this.assetId + ", type=" + this.type + ", avatarId=" + this.avatarId + ")";
    }
}
