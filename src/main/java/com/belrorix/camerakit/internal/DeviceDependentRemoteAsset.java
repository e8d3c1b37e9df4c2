// Stands for the camera SDK's device-dependent remote asset: the remote uri a device asset descriptor resolved to, its alias, the asset id it was asked for and its checksum (if any).
package com.belrorix.camerakit.internal;

public final class DeviceDependentRemoteAsset {
    public final RemoteUri uri;
    public final String alias;
    public final NonEmptyString assetId;
    public final String checksum;

    public DeviceDependentRemoteAsset(RemoteUri uri, String alias, NonEmptyString assetId, String checksum) {
        this.uri = uri;
        this.alias = alias;
        this.assetId = assetId;
        this.checksum = checksum;
    }
}
