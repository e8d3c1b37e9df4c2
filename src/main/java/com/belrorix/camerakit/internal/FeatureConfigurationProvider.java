// The camera SDK's configuration provider handed to the lens engine: it keeps the configuration
// repository the engine reads its feature settings from.
package com.belrorix.camerakit.internal;

public final class FeatureConfigurationProvider {
    public final ConfigurationRepository repository;

    public FeatureConfigurationProvider(ConfigurationRepository repository) {
        this.repository = repository;
    }
}
