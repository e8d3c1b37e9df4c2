package com.belrorix.camerakit.internal;

/**
 * Both factory methods ignore the settings and return the same shared NoFaceDetection.
 */
public final class NoOpStrategy implements DualSourceFactory {
    public static final NoOpStrategy INSTANCE = new NoOpStrategy();

    public NoOpStrategy() {
    }

    @Override
    public final FaceDetection createPrimary(FaceDetectionSettings faceDetectionSettings) {
        return NoFaceDetection.INSTANCE;
    }

    @Override
    public final FaceDetection createSecondary(FaceDetectionSettings faceDetectionSettings) {
        return NoFaceDetection.INSTANCE;
    }
}
