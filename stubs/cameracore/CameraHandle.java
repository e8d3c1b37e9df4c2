/*
 * Stand-in for CameraX's Camera (camera-core is not served on Maven Central): a bound camera of
 * the stand-in device (a still frame) and its control.
 */
package cameracore;

import session.SessionCallback;

public class CameraHandle {
    /** Stand-in for CameraX's CameraControl. */
    public static class Control {
        /** Cancels focus and metering: the still-frame device runs none, so nothing is left to stop. */
        public void reset() {
        }

        /** Starts focus and metering: the still-frame device has no lens to focus, so nothing runs. */
        public void startFocus(SessionCallback action) {
        }
    }

    private final Control control = new Control();

    public Control control() {
        return control;
    }
}
