// The SDK's zone of the camera screen that a lens asks about, given as a crop rectangle in preview pixels.
package com.belrorix.camerakit.internal;

public final class CameraScreenZone {
    public final CropRect cropRect;

    public CameraScreenZone(CropRect cropRect) {
        this.cropRect = cropRect;
    }
}
