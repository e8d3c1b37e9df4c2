// Stands for the camera SDK's encrypted asset download: which asset to fetch, with the checksum and key that verify and decrypt it.
package com.belrorix.camerakit.internal;

public final class EncryptedDownload {
    public final NonEmptyString assetId;
    public final EncryptionKeys keys;

    public EncryptedDownload(NonEmptyString assetId, EncryptionKeys keys) {
        this.assetId = assetId;
        this.keys = keys;
    }

    @Override
    public String toString() {
        return "EncryptedDownload(assetId=" + assetId + ')';
    }
}
