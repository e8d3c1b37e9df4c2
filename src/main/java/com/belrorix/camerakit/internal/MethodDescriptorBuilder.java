/*
 * A mutable holder for a remote method's settings. Callers assign the public fields directly, then
 * build() hands the whole builder to the CacheSink constructor.
 */
package com.belrorix.camerakit.internal;

/** Collects a remote method's settings; build() makes the descriptor. */
public final class MethodDescriptorBuilder<ReqT, RespT> {
    public MethodType type;
    public String fullMethodName;
    public MessageMarshaller requestMarshaller;
    public MessageMarshaller responseMarshaller;
    public boolean idempotent;
    public boolean safe;
    public boolean sampledToLocalTracing;

    public CacheSink<ReqT, RespT> build() {
        return new CacheSink<>(this);
    }
}
