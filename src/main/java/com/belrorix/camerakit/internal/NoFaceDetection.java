// Stands for the SDK's face detector used when face detection is off: finds no faces and holds nothing.
package com.belrorix.camerakit.internal;

import java.util.Collections;
import java.util.List;

public final class NoFaceDetection implements FaceDetection {
    public static final NoFaceDetection INSTANCE = new NoFaceDetection();

    private NoFaceDetection() {
    }

    @Override
    public final void close() {
    }

    @Override
    public final boolean isOperational() {
        return false;
    }

    @Override
    public final List<DetectedFace> detectFaces(Frame frame) {
        return Collections.emptyList();
    }
}
