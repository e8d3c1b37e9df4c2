// The camera SDK's request of a lens for one remote asset: what asset, its id, its owner and lens, and the checksum and key of an encrypted one.
package com.belrorix.camerakit.internal;

public final class RemoteAssetRequest {
    public final RemoteAsset asset;
    public final NonEmptyString assetId;
    public final AbstractPayload ownerId;
    public final AbstractPayload lensId;
    public final byte[] checksum;
    public final byte[] key;

    public RemoteAssetRequest(RemoteAsset asset, NonEmptyString assetId, AbstractPayload ownerId, AbstractPayload lensId, byte[] checksum, byte[] key) {
        this.asset = asset;
        this.assetId = assetId;
        this.ownerId = ownerId;
        this.lensId = lensId;
        this.checksum = checksum;
        this.key = key;
    }
}
