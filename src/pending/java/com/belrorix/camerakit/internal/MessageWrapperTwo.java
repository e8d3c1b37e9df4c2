package com.belrorix.camerakit.internal;

public final class MessageWrapperTwo extends DelegatingExtractor {
    public MessageWrapperTwo(MessageBase message) {
        super(message);
    }
}
