// The camera SDK's descriptor of its lens-metadata call.
// The method path is this program's own ("MetadataRpc/GetMetadata"): no maker's server is reachable, and no caller in the tree sends on it, so it carries no marshallers.
package com.belrorix.camerakit.internal;

public final class MetadataRpc {
    private static final CacheSink GET_METADATA = unary("GetMetadata");

    private MetadataRpc() {
    }

    private static CacheSink unary(String method) {
        MethodDescriptorBuilder builder = CacheSink.newBuilder();
        builder.type = MethodType.UNARY;
        builder.fullMethodName = CacheSink.generateFullMethodName("MetadataRpc", method);
        return builder.build();
    }

    public static CacheSink getMetadataMethod() {
        return GET_METADATA;
    }
}
