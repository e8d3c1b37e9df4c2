// Stands for the camera SDK's remote asset that is downloaded from a given source and verified by its checksum.
package com.belrorix.camerakit.internal;

public final class ChecksumAsset implements RemoteAsset {
    public final AssetSource source;

    public ChecksumAsset(AssetSource source) {
        this.source = source;
    }
}
