// The camera SDK's wire call that carries an operational metric name (merged by kind); it forwards every call event
// unchanged (the metrics service itself is not rebuilt).
package com.belrorix.camerakit.internal;

public final class MethodMetricCall extends ForwardingCall {
    public final MethodInterceptor interceptor;
    public final String metricName;
    public final int kind;

    public MethodMetricCall(MethodInterceptor interceptor, String metricName, ByteArrayUtils delegate, int kind) {
        super(delegate);
        this.interceptor = interceptor;
        this.metricName = metricName;
        this.kind = kind;
    }
}
