/*
 * Builds a face detector on request, reading the ALLOW_EXTERNAL_FACE_DETECTOR_FOR_CORE flag from
 * the default resolver on every call. When the flag is set, it asks the injected factory's primary
 * source for a detector and wraps it in an adapter. Otherwise it logs a warning and returns
 * FaceDetector.NOOP.
 */
package com.belrorix.camerakit.internal;

import com.dalmenix.sdk.facedetector.ExternalFaceDetectorFactory;
import com.dalmenix.sdk.facedetector.FaceDetector;

public final class MobileServicesFaceDetectorFactory implements ExternalFaceDetectorFactory {
    public final DualSourceFactory mobileServicesFactory;
    public final ConfigurationRepository configurationRepository;

    public MobileServicesFaceDetectorFactory(DualSourceFactory ecoFactory, ConfigurationRepository configurationRepository) {
        Preconditions.checkNotNullParameter(ecoFactory, "mobileServicesFaceDetectorFactory");
        Preconditions.checkNotNullParameter(configurationRepository, "configurationRepository");
        this.mobileServicesFactory = ecoFactory;
        this.configurationRepository = configurationRepository;
    }

    @Override
    public final FaceDetector create(ExternalFaceDetectorFactory.DetectionQuality quality) {
        Preconditions.checkNotNullParameter(quality, "quality");
        if (this.configurationRepository.defaultResolver().readBoolean(FeatureFlagKey.ALLOW_EXTERNAL_FACE_DETECTOR_FOR_CORE)) {
            // The settings flag is true for every quality except HIGH, so only HIGH passes false.
            return new FaceDetectorAdapter(this.mobileServicesFactory.createPrimary(new FaceDetectionSettings(quality != ExternalFaceDetectorFactory.DetectionQuality.HIGH)));
        }
        Logger2[] logTags = LogTags.loggers;
        Logger2.logWarn("MobileServicesExternalFaceDetectorFactory");
        FaceDetector noop = FaceDetector.NOOP;
        Preconditions.checkNotNullExpressionValue(noop, "{\n            Timber.d(T\u2026ceDetector.NOOP\n        }");
        return noop;
    }
}
