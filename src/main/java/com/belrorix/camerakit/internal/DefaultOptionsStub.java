// The camera SDK wire client's plain service stub: its calls go out on the channel with the options it was made with.
package com.belrorix.camerakit.internal;

public final class DefaultOptionsStub extends ServiceStub {
    public DefaultOptionsStub(EventBus channel, CallOptions callOptions) {
        super(channel, callOptions);
    }
}
