// Stands for the camera SDK's face detector: finds the faces in a frame, and is closed when done.
package com.belrorix.camerakit.internal;

import java.util.List;

public interface FaceDetection {
    void close();

    boolean isOperational();

    List<DetectedFace> detectFaces(Frame frame);
}
