/*
 * Stand-in for CameraX camera2's camera implementation (camera-camera2 is not served on Maven
 * Central; a camera device is not rebuilt): the open camera device, its state and error code, and
 * the capture sessions still being released.
 */
package cameracore;

import android.hardware.camera2.CameraDevice;
import android.util.Log;
import java.util.LinkedHashSet;
import java.util.Set;

public class CameraController {
    public final Set<CaptureSessionHandle> releasingSessions = new LinkedHashSet<>();
    public Enum<?> state;
    public int errorCode;
    public CameraDevice cameraDevice;

    public CameraController(Enum<?> state) {
        this.state = state;
    }

    public void debugLog(String message, Throwable error) {
        Log.d("Camera2CameraImpl", message, error);
    }
}
