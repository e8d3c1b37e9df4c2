/*
 * Stand-in for CameraX's GroupableFeature (camera-core is not served on Maven Central): whether a
 * camera supports one feature in a session.
 */
package feature;

import camerafilter.CameraInfo;
import config.CameraSettings;

public interface Feature {
    boolean isSupported(CameraInfo camera, CameraSettings settings);
}
