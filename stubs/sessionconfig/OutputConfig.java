/*
 * Stand-in for CameraX camera2's OutputConfigurationCompat (camera-camera2 is not served on Maven
 * Central): one output surface of a capture session, with impl holding its values.
 */
package sessionconfig;

import android.view.Surface;

public final class OutputConfig {
    public final Impl impl;

    public OutputConfig(Surface surface, String physicalCameraId) {
        impl = new Impl(surface, physicalCameraId);
    }

    public static final class Impl {
        private final Surface surface;
        private final String physicalCameraId;

        Impl(Surface surface, String physicalCameraId) {
            this.surface = surface;
            this.physicalCameraId = physicalCameraId;
        }

        public Surface surface() {
            return surface;
        }

        public String physicalCameraId() {
            return physicalCameraId;
        }
    }
}
