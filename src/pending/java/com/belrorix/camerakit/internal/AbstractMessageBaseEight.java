package com.belrorix.camerakit.internal;

public abstract class AbstractMessageBaseEight extends MessageBase {
    public AbstractMessageBaseEight() {
    }
}
