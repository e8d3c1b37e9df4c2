/*
 * Stand-in for CameraX's Camera (camera-core is not served on Maven Central): a bound camera of
 * the stand-in device (a still frame) and its control.
 */
package cameracore;

public class CameraHandle {
    /** Stand-in for CameraX's CameraControl. */
    public static class Control {
        /** Cancels focus and metering: the still-frame device runs none, so nothing is left to stop. */
        public void reset() {
        }
    }

    private final Control control = new Control();

    public Control control() {
        return control;
    }
}
