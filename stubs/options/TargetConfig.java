/*
 * Stand-in for CameraX's TargetConfig keys (camera-core is not served on Maven Central).
 */
package options;

import config.ConfigOption;

public interface TargetConfig {
    ConfigOption TARGET_CLASS = ConfigOption.create("camerax.core.target.class");
    ConfigOption TARGET_NAME = ConfigOption.create("camerax.core.target.name");
}
