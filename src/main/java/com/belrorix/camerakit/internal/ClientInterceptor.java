// Stands for the SDK's RPC client interceptor: it sees each new call of a channel and returns the call to use in its place.
package com.belrorix.camerakit.internal;

public interface ClientInterceptor {
    ByteArrayUtils interceptCall(CacheSink method, CallOptions callOptions, EventBus next);
}
