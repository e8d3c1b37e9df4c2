/*
 * Stand-in for CameraX's MutableConfig (camera-core is not served on Maven Central), under the name the
 * code gives it: a Config that settings can be put into.
 */
package config;

public interface FilterOption extends Config {
    void insertOption(ConfigOption option, Object value);
}
