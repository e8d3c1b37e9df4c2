// Stands for the SDK's wire call made through its ranking-data call factory (merged by kind); it forwards every call
// event unchanged (the ranking service itself is not rebuilt).
package com.belrorix.camerakit.internal;

public final class InterceptedCall extends ForwardingCall {
    public final CacheSink method;
    public final HttpCallFactory factory;
    public final int kind;

    public InterceptedCall(CacheSink method, HttpCallFactory factory, ByteArrayUtils delegate, int kind) {
        super(delegate);
        this.method = method;
        this.factory = factory;
        this.kind = kind;
    }
}
