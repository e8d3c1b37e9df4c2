package com.belrorix.camerakit.internal;

public abstract class AbstractMessageBaseFour extends MessageBase {
    public AbstractMessageBaseFour() {
    }
}
