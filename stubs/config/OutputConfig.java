/*
 * Stand-in for CameraX's ImageOutputConfig keys (camera-core is not served on Maven Central).
 */
package config;

public interface OutputConfig {
    ConfigOption SELECTOR = ConfigOption.create("camerax.core.imageOutput.resolutionSelector");
    ConfigOption TARGET_RESOLUTION = ConfigOption.create("camerax.core.imageOutput.targetResolution");
    ConfigOption TARGET_ASPECT_RATIO = ConfigOption.create("camerax.core.imageOutput.targetAspectRatio");
    ConfigOption TARGET_ROTATION = ConfigOption.create("camerax.core.imageOutput.targetRotation");
    ConfigOption APP_TARGET_ROTATION = ConfigOption.create("camerax.core.imageOutput.appTargetRotation");
}
