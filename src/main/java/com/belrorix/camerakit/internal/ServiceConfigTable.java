// Stands for the camera SDK wire client's parsed service config: the method config for each full method name,
// the one for each service, and the default that applies to every other call.
package com.belrorix.camerakit.internal;

import java.util.Map;

public final class ServiceConfigTable {
    public final Map<String, MethodConfig> methodConfigs;
    public final Map<String, MethodConfig> serviceConfigs;
    public final MethodConfig defaultConfig;

    public ServiceConfigTable(Map<String, MethodConfig> methodConfigs, Map<String, MethodConfig> serviceConfigs, MethodConfig defaultConfig) {
        this.methodConfigs = methodConfigs;
        this.serviceConfigs = serviceConfigs;
        this.defaultConfig = defaultConfig;
    }
}
