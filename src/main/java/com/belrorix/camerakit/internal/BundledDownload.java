// Stands for the camera SDK's download of a lens asset bundled with the app: the bundled location it is read from.
package com.belrorix.camerakit.internal;

public final class BundledDownload {
    public final BundledLocation location;

    public BundledDownload(BundledLocation location) {
        this.location = location;
    }
}
