package com.belrorix.camerakit.internal;

public abstract class AbstractMessageBaseSix extends MessageBase {
    public AbstractMessageBaseSix() {
    }
}
