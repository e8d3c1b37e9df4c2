package com.belrorix.camerakit.internal;

public final class DefaultBuilder
extends MessageWrapper2 {
    public DefaultBuilder(GeneratedMessageLite messageLite) {
        super(messageLite);
    }
}
