package com.belrorix.camerakit.internal;

public abstract class AbstractMessageBaseZero extends MessageBase {
    public AbstractMessageBaseZero() {
    }
}
