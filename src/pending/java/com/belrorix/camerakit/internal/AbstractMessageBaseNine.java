package com.belrorix.camerakit.internal;

public abstract class AbstractMessageBaseNine extends MessageBase {
    public AbstractMessageBaseNine() {
    }
}
