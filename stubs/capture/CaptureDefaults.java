/*
 * Stand-in for CameraX's ImageCapture.Defaults (camera-core is not served on Maven Central), under the
 * name the code gives it. No member is read: the capture builder only looks it up.
 */
package capture;

public final class CaptureDefaults {
}
