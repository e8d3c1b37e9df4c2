// Stands for the SDK's gRPC client transport contract: a(method, headers, callOptions, tracers) opens a
// new stream of the call.
package com.belrorix.camerakit.internal;

public interface ClientTransport {
    ub1 a(CacheSink method, Metadata headers, t80 callOptions, ht0[] tracers);
}
