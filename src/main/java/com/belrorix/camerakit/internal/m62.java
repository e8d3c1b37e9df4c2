// Stands for the SDK's gRPC client transport contract (m62): a(method, headers, callOptions, tracers) opens a
// new stream of the call.
package com.belrorix.camerakit.internal;

public interface m62 {
    ub1 a(CacheSink method, Metadata headers, t80 callOptions, ht0[] tracers);
}
