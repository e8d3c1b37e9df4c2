// Stand-in for the embedded lens engine's face detector hook (part of the native engine): NOOP
// detects nothing.
package com.dalmenix.sdk.facedetector;

public interface FaceDetector {
    FaceDetector NOOP = new FaceDetector() {
    };
}
