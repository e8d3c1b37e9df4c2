package com.belrorix.camerakit.internal;

public final class LensEventBuilder extends MessageWrapper2 {
    public LensEventBuilder(GeneratedMessageLite message) { super(message); }
}
