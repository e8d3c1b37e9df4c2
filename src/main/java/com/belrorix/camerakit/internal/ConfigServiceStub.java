// Stands for the camera SDK wire client's config service stub: the channel and call options its config fetch (the targeting query) goes out with.
package com.belrorix.camerakit.internal;

public final class ConfigServiceStub extends ServiceStub {
    public ConfigServiceStub(EventBus channel, CallOptions callOptions) {
        super(channel, callOptions);
    }
}
