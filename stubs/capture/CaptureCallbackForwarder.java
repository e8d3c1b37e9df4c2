/*
 * Stand-in for CameraX camera2's capture-callback forwarder (camera-camera2 is not served on Maven
 * Central; the camera device is not rebuilt): the app's capture callback that capture events are
 * handed on to.
 */
package capture;

import android.hardware.camera2.CameraCaptureSession;

public final class CaptureCallbackForwarder {
    public final CameraCaptureSession.CaptureCallback callback;

    public CaptureCallbackForwarder(CameraCaptureSession.CaptureCallback callback) {
        this.callback = callback;
    }
}
