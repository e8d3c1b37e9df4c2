package com.belrorix.camerakit.internal;

/** The camera SDK wire client's service stub base: the channel its calls go out on and the options they are made with. */
public abstract class ServiceStub {
    public final EventBus channel;
    public final CallOptions callOptions;

    protected ServiceStub(EventBus channel, CallOptions callOptions) {
        this.channel = channel;
        this.callOptions = callOptions;
    }
}
