// Stands for the camera SDK's component that SwitchFunction kind 0 builds in a component scope from its config, its named
// provider and its callbacks.
package com.belrorix.camerakit.internal;

public final class ConfiguredComponent {
    public final ComponentConfig config;
    public final NamedProvider provider;
    public final ComponentCallbacks callbacks;

    public ConfiguredComponent(ComponentConfig config, NamedProvider provider, ComponentCallbacks callbacks) {
        this.config = config;
        this.provider = provider;
        this.callbacks = callbacks;
    }
}
