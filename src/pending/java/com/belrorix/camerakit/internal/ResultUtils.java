/*
 * Picks the client config for a scope element. An element that is a ConfigProvider with a non-null
 * config yields that config; any other element, including null, or a null config yields
 * ClientConfig.DEFAULT.
 */
package com.belrorix.camerakit.internal;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class ResultUtils {
    public static final AtomicBoolean initialized = new AtomicBoolean(false);

    public static final ClientConfig resultOf(ConfigScope.Element element) {
        ConfigProvider configProvider;
        ClientConfig config;
        if (element instanceof ConfigProvider) {
            configProvider = (ConfigProvider) element;
        } else {
            configProvider = null;
        }
        return (configProvider == null || (config = configProvider.getConfig()) == null) ? ClientConfig.DEFAULT : config;
    }
}
