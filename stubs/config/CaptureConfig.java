/*
 * Stand-in for CameraX's UseCaseConfig (camera-core is not served on Maven Central): a use case's
 * settings, read from the Config it holds.
 */
package config;

/**
 * Options are keyed by id alone and carry no value type, unlike CameraX's Config.Option, so both
 * getters return plain Object.
 */
public interface CaptureConfig extends ConfigHolder {
    ConfigOption CAPTURE_OPTIONS = ConfigOption.create("camerax.core.useCase.captureOptions");
    ConfigOption FRAME_COUNT = ConfigOption.create("camerax.core.useCase.frameCount");
    ConfigOption ROTATION = ConfigOption.create("camerax.core.useCase.targetRotation");
    ConfigOption STREAM_CONFIG = ConfigOption.create("camerax.core.useCase.streamConfig");
    ConfigOption MAX_ZOOM_LEVEL = ConfigOption.create("camerax.core.useCase.maxZoomLevel");
    ConfigOption CAPTURE_STORE = ConfigOption.create("camerax.core.useCase.captureStore");
    ConfigOption EXPOSURE_MODE = ConfigOption.create("camerax.core.useCase.exposureMode");
    ConfigOption ENABLED_FLAG = ConfigOption.create("camerax.core.useCase.enabled");
    ConfigOption REQUIRED_FLAG = ConfigOption.create("camerax.core.useCase.required");
    ConfigOption DEFAULT_FLAG = ConfigOption.create("camerax.core.useCase.default");
    ConfigOption CAPTURE_TYPE = ConfigOption.create("camerax.core.useCase.captureType");

    default Object getOption(ConfigOption option) {
        return getConfig().retrieve(option);
    }

    default Object getOptionOrDefault(ConfigOption option, Object valueIfMissing) {
        return getConfig().retrieveOrDefault(option, valueIfMissing);
    }
}
