/*
 * Holds a camera's sensor orientation, facing and aspect ratio, and turns a requested target
 * resolution into the size seen after rotation. The second constructor reads orientation and
 * facing from camera info. It treats a missing or wide ratio as landscape.
 */
package com.belrorix.camerakit.internal;

import android.util.Rational;
import android.util.Size;

public final class ImageSizeConfig {
    public final boolean landscape;
    public final int sensorOrientation;
    public final int facing;
    public final Object aspectRatio;

    public ImageSizeConfig(boolean landscape, int sensorOrientation, int facing, AspectRatioSpec aspectRatio) {
        this.landscape = landscape;
        this.sensorOrientation = sensorOrientation;
        this.facing = facing;
        this.aspectRatio = aspectRatio;
    }

    public Size getOrientedSize(CameraTypes.ImageInfo imageInfo) {
        int targetRotation = imageInfo.getTargetRotation();
        Size imageSize = imageInfo.getTargetResolution();
        if (imageSize != null) {
            int sensorToBufferRotation = Rotations.LazyFactory.toDegrees(targetRotation);
            // Facing value 1 is passed as mirrored when the relative rotation is computed.
            boolean mirroredYAxis = 1 == facing;
            int relativeRotation = Rotations.LazyFactory.relativeRotation(sensorToBufferRotation, sensorOrientation, mirroredYAxis);
            // A quarter turn swaps width and height.
            switch (relativeRotation) {
                // For example, a 1920x1080 target at relative rotation 90 becomes 1080x1920, while
                // 0 or 180 returns it unchanged.
                case 90:
                case 270:
                    return new Size(imageSize.getHeight(), imageSize.getWidth());
                default:
                    return imageSize;
            }
        }
        // With no target resolution the result is null.
        return imageSize;
    }

    public ImageSizeConfig(CameraTypes.CameraInfo cameraInfo, Rational aspectRatio) {
        this.sensorOrientation = cameraInfo.getSensorOrientation();
        this.facing = cameraInfo.getFacing();
        this.aspectRatio = aspectRatio;
        // For example, 4:3 has numerator 4 at least denominator 3, so it is landscape. 9:16 is not
        // landscape, and 1:1 counts as landscape.
        this.landscape = aspectRatio == null || aspectRatio.getNumerator() >= aspectRatio.getDenominator();
    }
}
