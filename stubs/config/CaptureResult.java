/*
 * Stand-in for CameraX's CameraCaptureResult (camera-core is not served on Maven Central): the
 * flash state of a finished capture (1 unknown, 2 none, 3 ready, 4 fired).
 */
package config;

public interface CaptureResult {
    int getFlashState();
}
