// Stands for the camera SDK's asset-load failure: which asset of which owner and lens failed, and why; the fallback a remote asset load ends in.
package com.belrorix.camerakit.internal;

public final class AssetFailure {
    public final RemoteAsset asset;
    public final NonEmptyString assetId;
    public final AbstractPayload ownerId;
    public final AbstractPayload lensId;
    public final Object cause;

    public AssetFailure(RemoteAsset asset, NonEmptyString assetId, AbstractPayload ownerId, AbstractPayload lensId, Object cause) {
        this.asset = asset;
        this.assetId = assetId;
        this.ownerId = ownerId;
        this.lensId = lensId;
        this.cause = cause;
    }

    @Override
    public String toString() {
        return "AssetFailure(asset=" + asset + ", assetId=" + assetId + ", ownerId=" + ownerId + ", lensId=" + lensId + ", cause=" + cause + ')';
    }
}
