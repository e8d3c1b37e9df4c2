package com.belrorix.camerakit.internal;

public abstract class AbstractMessageBaseThree extends MessageBase {
    public AbstractMessageBaseThree() {
    }
}
