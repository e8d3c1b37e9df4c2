// The camera SDK's descriptor of its privacy-config call.
// The method path is this program's own ("ConfigMethods/GetConfig"): no maker's server is reachable. Its marshallers wait on the
// reply message (PrivacyConfig), which no file of the tree holds yet.
package com.belrorix.camerakit.internal;

public final class ConfigMethods {
    private static final CacheSink GET_CONFIG = unary("GetConfig");

    private ConfigMethods() {
    }

    private static CacheSink unary(String method) {
        MethodDescriptorBuilder builder = CacheSink.newBuilder();
        builder.type = MethodType.UNARY;
        builder.fullMethodName = CacheSink.generateFullMethodName("ConfigMethods", method);
        return builder.build();
    }

    public static CacheSink getConfigMethod() {
        return GET_CONFIG;
    }
}
