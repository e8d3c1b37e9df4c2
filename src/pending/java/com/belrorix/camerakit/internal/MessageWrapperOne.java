package com.belrorix.camerakit.internal;

public final class MessageWrapperOne extends DelegatingExtractor {
    public MessageWrapperOne(MessageBase message) {
        super(message);
    }
}
