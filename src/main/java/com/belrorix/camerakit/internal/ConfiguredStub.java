// Stands for the camera SDK wire client's configured service stub: a stub built on a channel with the given call options (blocking, with credentials when the factory has them).
package com.belrorix.camerakit.internal;

public final class ConfiguredStub extends BaseStub {
    public ConfiguredStub(EventBus channel, CallOptions callOptions) {
        super(channel, callOptions);
    }
}
