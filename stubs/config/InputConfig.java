/*
 * Stand-in for CameraX's ImageInputConfig keys (camera-core is not served on Maven Central).
 */
package config;

public interface InputConfig {
    ConfigOption REQUEST_CONFIG = ConfigOption.create("camerax.core.imageInput.requestConfig");
    ConfigOption SENSOR_ORIENTATION = ConfigOption.create("camerax.core.imageInput.sensorOrientation");
    ConfigOption INPUT_FORMAT = ConfigOption.create("camerax.core.imageInput.inputFormat");
    ConfigOption SECONDARY_INPUT_FORMAT = ConfigOption.create("camerax.core.imageInput.secondaryInputFormat");
    ConfigOption DYNAMIC_RANGE = ConfigOption.create("camerax.core.imageInput.inputDynamicRange");
}
