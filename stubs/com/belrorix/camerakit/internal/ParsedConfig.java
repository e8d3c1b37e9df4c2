// Stands for the SDK's wire client's parsed load-balancer config: the config a balancer provider made of its settings.
package com.belrorix.camerakit.internal;

public final class ParsedConfig {
    public final Object config;

    public ParsedConfig(Object config) {
        if (config == null) {
            throw new NullPointerException("config");
        }
        this.config = config;
    }

    @Override
    public String toString() {
        return "ParsedConfig{config=" + config + "}";
    }
}
