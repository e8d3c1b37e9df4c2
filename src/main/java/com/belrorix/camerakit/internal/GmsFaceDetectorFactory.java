/*
 * Creates Google Play Services vision face detectors from FaceDetectionSettings and wraps each one
 * in a FaceDetectorAdapter. The primary and secondary variants differ only in the boolean handed
 * to the adapter.
 */
package com.belrorix.camerakit.internal;

import android.content.Context;

import com.google.android.gms.vision.face.FaceDetector;

public final class GmsFaceDetectorFactory implements DualSourceFactory {

    public final Context context;

    public GmsFaceDetectorFactory(Context context) {
        super();
        this.context = context;
    }

    @Override
    public final FaceDetection createPrimary(FaceDetectionSettings settings) {
        // Each call builds a fresh detector, so the primary and secondary adapters do not share
        // one.
        final FaceDetector gmsDetector = createGmsDetector(settings);
        Intrinsics.checkNotNullExpressionValue(gmsDetector, "createGmsDetector(settings)");
        return new FaceDetectorAdapter(gmsDetector, false);
    }

    @Override
    public final FaceDetection createSecondary(FaceDetectionSettings settings) {
        final FaceDetector gmsDetector = createGmsDetector(settings);
        Intrinsics.checkNotNullExpressionValue(gmsDetector, "createGmsDetector(settings)");
        return new FaceDetectorAdapter(gmsDetector, true);
    }

    public final FaceDetector createGmsDetector(FaceDetectionSettings settings) {
        final FaceDetector.Builder builder = new FaceDetector.Builder(this.context);
        final FaceDetector.Builder trackingEnabled = builder.setTrackingEnabled(false);
        final FaceDetector.Builder landmarkType = trackingEnabled.setLandmarkType(0);
        final FaceDetector.Builder classificationType = landmarkType.setClassificationType(0);
        // Tracking, landmarks, classification and prominent-face-only are all off. The mode
        // follows the settings: preferSpeedOverAccuracy true gives 0 (FaceDetector.FAST_MODE) and
        // false gives 1 (ACCURATE_MODE).
        final FaceDetector.Builder mode = classificationType.setMode(!settings.preferSpeedOverAccuracy ? 1 : 0);
        final FaceDetector.Builder prominentFaceOnly = mode.setProminentFaceOnly(false);
        return prominentFaceOnly.build();
    }
}
