package com.belrorix.camerakit.internal;

public final class LensEventBuilder extends GeneratedMessageBuilder {
    public LensEventBuilder(GeneratedMessageLite message) { super(message); }
}
