package com.belrorix.camerakit.internal;

/**
 * Builds a primary and a secondary face detector from the same settings.
 */
public interface DualSourceFactory {
    FaceDetection createPrimary(FaceDetectionSettings settings);

    FaceDetection createSecondary(FaceDetectionSettings settings);
}
