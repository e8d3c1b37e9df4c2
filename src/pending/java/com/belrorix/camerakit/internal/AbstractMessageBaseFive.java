package com.belrorix.camerakit.internal;

public abstract class AbstractMessageBaseFive extends MessageBase {
    public AbstractMessageBaseFive() {
    }
}
