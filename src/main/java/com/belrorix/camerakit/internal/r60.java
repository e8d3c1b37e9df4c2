// Stands for the SDK's gRPC transport that a credentials applier opens its stream on (r60).
package com.belrorix.camerakit.internal;

public interface r60 extends ClientTransport {
}
