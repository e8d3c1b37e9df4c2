package com.belrorix.camerakit.internal;

public abstract class ConfigSelectorSource {
    public static final AttributesKey CONFIG_SELECTOR_ATTR = new AttributesKey("internal:io.grpc.config-selector");

    public abstract ResourceDataSource getConfigSelector();
}
