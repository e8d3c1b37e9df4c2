package com.belrorix.camerakit.internal;

public abstract class AbstractMessageBaseSeven extends MessageBase {
    public AbstractMessageBaseSeven() {
    }
}
