// Stands for the camera SDK wire client's blocking service stub: calls made through it wait for their answer.
package com.belrorix.camerakit.internal;

public final class BlockingStub extends ServiceStub {
    public BlockingStub(EventBus channel, CallOptions callOptions) {
        super(channel, callOptions);
    }
}
