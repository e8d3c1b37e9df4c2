package com.belrorix.camerakit.internal;

public final class PassthroughWrapper extends MessageWrapper2 {
    public PassthroughWrapper(c2_2 model) {
        super(model);
    }
}
