package com.belrorix.camerakit.internal;

public abstract class AbstractMessageBaseTwo extends MessageBase {
    public AbstractMessageBaseTwo() {
    }
}
