/*
 * Stand-in for CameraX's UseCaseConfigFactory.CaptureType (camera-core is not served on Maven
 * Central), under the name the code gives it: which kind of use case a config is for.
 */
package config;

public enum UseCaseType {
    IMAGE_CAPTURE
}
