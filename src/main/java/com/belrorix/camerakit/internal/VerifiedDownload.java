// Stands for the camera SDK's download of an asset whose bytes are checked against a checksum: the asset id, its source and the checksum.
package com.belrorix.camerakit.internal;

public final class VerifiedDownload {
    public final NonEmptyString assetId;
    public final AssetSource source;
    public final Checksum checksum;

    public VerifiedDownload(NonEmptyString assetId, AssetSource source, Checksum checksum) {
        this.assetId = assetId;
        this.source = source;
        this.checksum = checksum;
    }
}
