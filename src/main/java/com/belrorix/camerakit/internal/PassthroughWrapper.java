package com.belrorix.camerakit.internal;

public final class PassthroughWrapper extends MessageWrapper2 {
    public PassthroughWrapper(GeneratedMessageLite model) {
        super(model);
    }
}
