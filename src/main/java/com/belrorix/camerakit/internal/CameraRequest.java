// Stands for the SDK's request of the lens core for the camera; it carries nothing.
package com.belrorix.camerakit.internal;

public final class CameraRequest extends Request {
    public static final CameraRequest INSTANCE = new CameraRequest();
}
