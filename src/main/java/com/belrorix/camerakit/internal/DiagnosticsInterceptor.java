// The camera SDK's diagnostics interceptor of wire calls, set only when diagnostics are on; it hands every call on
// unchanged (the diagnostics service itself is not rebuilt), keeping the reporter its records would go to.
package com.belrorix.camerakit.internal;

public final class DiagnosticsInterceptor implements ClientInterceptor {
    public final ValueConsumer reporter;

    public DiagnosticsInterceptor(ValueConsumer reporter) {
        this.reporter = reporter;
    }

    @Override
    public final ByteArrayUtils interceptCall(CacheSink method, CallOptions callOptions, EventBus next) {
        return next.newCall(method, callOptions);
    }
}
