/*
 * Stand-in for CameraX camera2's CameraAccessExceptionCompat (camera-camera2 is not served on
 * Maven Central): a camera access failure, wrapping the framework's.
 */
package cameraaccess;

import android.hardware.camera2.CameraAccessException;

public class CameraAccessFailure extends Exception {
    public CameraAccessFailure(CameraAccessException cause) {
        super(cause);
    }
}
