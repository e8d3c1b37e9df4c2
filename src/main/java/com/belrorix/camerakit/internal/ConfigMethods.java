// The camera SDK's descriptor of its privacy-config call.
// The method path is this program's own ("ConfigMethods/GetConfig"): no maker's server is reachable. It sends ConfigRequest and
// reads the reply as PrivacyConfig.
package com.belrorix.camerakit.internal;

public final class ConfigMethods {
    private static final CacheSink GET_CONFIG = unary("GetConfig", ConfigRequest.getDefaultInstance(), PrivacyConfig.getDefaultInstance());

    private ConfigMethods() {
    }

    private static CacheSink unary(String method, GeneratedMessageLite request, GeneratedMessageLite response) {
        MethodDescriptorBuilder builder = CacheSink.newBuilder();
        builder.type = MethodType.UNARY;
        builder.fullMethodName = CacheSink.generateFullMethodName("ConfigMethods", method);
        builder.requestMarshaller = new MarshallerAdapter(request);
        builder.responseMarshaller = new MarshallerAdapter(response);
        return builder.build();
    }

    public static CacheSink getConfigMethod() {
        return GET_CONFIG;
    }
}
