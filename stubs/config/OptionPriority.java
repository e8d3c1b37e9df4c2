/*
 * Stand-in for CameraX's Config.OptionPriority (camera-core is not served on Maven Central): how
 * firmly a setting's value is held, strongest first.
 */
package config;

public enum OptionPriority {
    ALWAYS_OVERRIDE,
    REQUIRED,
    OPTIONAL
}
