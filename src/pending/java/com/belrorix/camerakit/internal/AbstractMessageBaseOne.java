package com.belrorix.camerakit.internal;

public abstract class AbstractMessageBaseOne extends MessageBase {
    public AbstractMessageBaseOne() {
    }
}
