/*
 * Stand-in for CameraX's PreviewConfig (camera-core is not served on Maven Central): the settings
 * a preview use case is built from.
 */
package config;

public final class PreviewConfig implements CaptureConfig {
    private final Config config;

    public PreviewConfig(Config config) {
        this.config = config;
    }

    @Override
    public Config getConfig() {
        return config;
    }
}
