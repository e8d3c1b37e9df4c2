// Stand-in for the embedded lens engine's hook for an outside face detector (part of the native
// engine): the engine asks it for a detector of a given quality.
package com.dalmenix.sdk.facedetector;

public interface ExternalFaceDetectorFactory {
    FaceDetector create(DetectionQuality quality);

    enum DetectionQuality {
        HIGH
    }
}
