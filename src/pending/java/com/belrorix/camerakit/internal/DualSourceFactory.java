package com.belrorix.camerakit.internal;

/**
 * Builds a primary and a secondary Detector from the same settings.
 */
public interface DualSourceFactory {
    Detector createPrimary(FaceDetectionSettings settings);

    Detector createSecondary(FaceDetectionSettings settings);
}
