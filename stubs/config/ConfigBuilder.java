/*
 * Stand-in for CameraX's UseCaseConfig.Builder (camera-core is not served on Maven Central), under
 * the name the code gives it: the settings a use case is being built from, and the use-case config
 * they make.
 */
package config;

public interface ConfigBuilder {
    FilterOption getMutableConfig();

    CaptureConfig getUseCaseConfig();
}
