/*
 * Stand-in for CameraX's IoConfig keys (camera-core is not served on Maven Central).
 */
package options;

import config.ConfigOption;

public interface IoConfig {
    ConfigOption IO_EXECUTOR = ConfigOption.create("camerax.core.io.ioExecutor");
}
