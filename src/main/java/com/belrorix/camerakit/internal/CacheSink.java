package com.belrorix.camerakit.internal;

/**
 * Describes one remote method: its kind, its full name "service/method", and how its request and
 * response messages are written and read.
 */
public final class CacheSink<ReqT, RespT> {
    public final MethodType type;
    public final String fullMethodName;
    public final String serviceName;
    public final MessageMarshaller requestMarshaller;
    public final MessageMarshaller responseMarshaller;
    public final boolean idempotent;
    public final boolean safe;
    public final boolean sampledToLocalTracing;

    CacheSink(MethodDescriptorBuilder<ReqT, RespT> builder) {
        if (builder.type == null || builder.fullMethodName == null) {
            throw new NullPointerException(builder.type == null ? "type" : "fullMethodName");
        }
        this.type = builder.type;
        this.fullMethodName = builder.fullMethodName;
        this.serviceName = extractServiceName(builder.fullMethodName);
        this.requestMarshaller = builder.requestMarshaller;
        this.responseMarshaller = builder.responseMarshaller;
        this.idempotent = builder.idempotent;
        this.safe = builder.safe;
        this.sampledToLocalTracing = builder.sampledToLocalTracing;
    }

    public static <ReqT, RespT> MethodDescriptorBuilder<ReqT, RespT> newBuilder() {
        return new MethodDescriptorBuilder<>();
    }

    public static String generateFullMethodName(String serviceName, String methodName) {
        return serviceName + "/" + methodName;
    }

    /** The part of a full method name before its last '/', or null when it has none. */
    public static String extractServiceName(String fullMethodName) {
        int index = fullMethodName.lastIndexOf('/');
        return index == -1 ? null : fullMethodName.substring(0, index);
    }

    @Override
    public String toString() {
        return fullMethodName;
    }
}
