// Stands for the SDK's gRPC listener of a credentials applier (fv1): a() is called once the headers are applied.
package com.belrorix.camerakit.internal;

public interface fv1 {
    void a();
}
