// Stands for the SDK's device-dependent remote asset descriptor: the JSON a lens gives for an asset (its uri and alias).
package com.belrorix.camerakit.internal;

public final class DeviceAssetDescriptor {
    private String uri;
    private String alias;

    public String getUri() {
        return this.uri;
    }

    public String getAlias() {
        return this.alias;
    }

    @Override
    public String toString() {
        return "DeviceAssetDescriptor(uri=" + this.uri + ", alias=" + this.alias + ")";
    }
}
