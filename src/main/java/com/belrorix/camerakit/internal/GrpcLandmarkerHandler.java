// Stands for the SDK's landmarker handler that TaskDispatcher2's default case reads: it holds the buffer its results go through.
package com.belrorix.camerakit.internal;

public class GrpcLandmarkerHandler {
    public Object buffer;
}
