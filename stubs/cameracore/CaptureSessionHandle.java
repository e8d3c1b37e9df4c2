/*
 * Stand-in for CameraX camera2's capture session (camera-camera2 is not served on Maven Central):
 * a session that a camera controller opens and releases.
 */
package cameracore;

public interface CaptureSessionHandle {
}
