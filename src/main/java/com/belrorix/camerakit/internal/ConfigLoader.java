// Stands for the camera SDK's loader of configurations over a service stub (TaskDispatcher3 kind 24); the member is
// read from the call shape: each configuration is loaded through the stub.
package com.belrorix.camerakit.internal;

public interface ConfigLoader {
    void load(Object config, ServiceStub stub);
}
