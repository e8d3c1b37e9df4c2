/*
 * Stand-in for CameraX's check of an image output config (camera-core is not served on Maven
 * Central), under the name the code gives it: a target resolution and a target aspect ratio can't
 * both be set.
 */
package config;

public final class ConfigValidator {
    private ConfigValidator() {
    }

    public static void validate(CaptureConfig config) {
        Config settings = config.getConfig();
        if (settings.containsOption(OutputConfig.TARGET_ASPECT_RATIO) && settings.containsOption(OutputConfig.TARGET_RESOLUTION)) {
            throw new IllegalArgumentException("Cannot use both setTargetResolution and setTargetAspectRatio on the same config.");
        }
    }
}
