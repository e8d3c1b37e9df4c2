/*
 * Stand-in for CameraX's ImageCaptureConfig (camera-core is not served on Maven Central): the settings
 * of an image capture use case, with the keys only it reads.
 */
package config;

public final class ImageCaptureConfig implements CaptureConfig {
    public static final ConfigOption BUFFER_FORMAT = ConfigOption.create("camerax.core.imageCapture.bufferFormat");
    public static final ConfigOption OUTPUT_FORMAT = ConfigOption.create("camerax.core.imageCapture.outputFormat");
    public static final ConfigOption FLASH_MODE = ConfigOption.create("camerax.core.imageCapture.flashMode");
    public static final ConfigOption SCREEN_FLASH = ConfigOption.create("camerax.core.imageCapture.screenFlash");

    private final Config config;

    public ImageCaptureConfig(Config config) {
        this.config = config;
    }

    @Override
    public Config getConfig() {
        return config;
    }
}
