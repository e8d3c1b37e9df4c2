// Stands for the camera SDK's lens asset: a remote asset at a location, either verified by checksum or stored under its path.
package com.belrorix.camerakit.internal;

public final class LensAsset implements RemoteAsset {
    public final UriBase location;
    public final boolean verified;
    public final String path;

    public LensAsset(UriBase location, boolean verified, String path) {
        this.location = location;
        this.verified = verified;
        this.path = path;
    }

    @Override
    public String toString() {
        return "LensAsset(location=" + location + ", verified=" + verified + ", path=" + path + ')';
    }
}
