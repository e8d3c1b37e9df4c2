/*
 * Stand-in for CameraX's ReadableConfig (camera-core is not served on Maven Central): an object that
 * reads its settings from the Config it holds.
 */
package config;

public interface ConfigHolder {
    Config getConfig();
}
