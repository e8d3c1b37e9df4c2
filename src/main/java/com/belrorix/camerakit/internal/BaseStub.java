// Stands for the camera SDK wire client's configurable service stub base: a stub whose options can be copied into a new stub.
package com.belrorix.camerakit.internal;

public abstract class BaseStub extends ServiceStub {
    protected BaseStub(EventBus channel, CallOptions callOptions) {
        super(channel, callOptions);
    }
}
