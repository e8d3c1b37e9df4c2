/*
 * Stand-in for the camera pipeline's capture-session state failure (CameraX camera2 is not served
 * on Maven Central): an operation that the capture session's current state does not allow.
 */
package camerastate;

public class SessionStateException extends Exception {
}
