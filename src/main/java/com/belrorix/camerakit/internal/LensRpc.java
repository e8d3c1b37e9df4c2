// The camera SDK's descriptors of its lens and lens-group calls.
// The method paths are this program's own ("LensRpc/<Method>"): no maker's server is reachable, and no caller in the tree sends on them, so they carry no marshallers.
package com.belrorix.camerakit.internal;

public final class LensRpc {
    private static final CacheSink GET_LENS = unary("GetLens");
    private static final CacheSink GET_GROUP = unary("GetGroup");

    private LensRpc() {
    }

    private static CacheSink unary(String method) {
        MethodDescriptorBuilder builder = CacheSink.newBuilder();
        builder.type = MethodType.UNARY;
        builder.fullMethodName = CacheSink.generateFullMethodName("LensRpc", method);
        return builder.build();
    }

    public static CacheSink getLensMethod() {
        return GET_LENS;
    }

    public static CacheSink getGroupMethod() {
        return GET_GROUP;
    }
}
