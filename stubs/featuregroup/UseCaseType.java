/*
 * Stand-in for CameraX's use case types (camera-core is not served on Maven Central): what a use case
 * of a camera session does.
 */
package featuregroup;

public enum UseCaseType {
    UNDEFINED,
    PREVIEW,
    IMAGE_CAPTURE,
    VIDEO_CAPTURE
}
