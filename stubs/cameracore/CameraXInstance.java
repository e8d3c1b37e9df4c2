/*
 * Stand-in for CameraX's CameraX instance (camera-core is not served on Maven Central): its runtime
 * once initialized, whose coordinator tells the camera operating mode (0 unspecified, 1 single,
 * 2 concurrent).
 */
package cameracore;

public final class CameraXInstance {
    /** The coordinator of the cameras in use. */
    public static final class Coordinator {
        private int operatingMode;

        public int operatingMode() {
            return operatingMode;
        }

        public void setOperatingMode(int operatingMode) {
            this.operatingMode = operatingMode;
        }
    }

    /** What CameraX holds once initialized. */
    public static final class Runtime {
        public final Coordinator coordinator = new Coordinator();
    }

    /** Null until initialized. */
    public Runtime runtime;
}
