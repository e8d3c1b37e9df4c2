package com.belrorix.camerakit.internal;

public final class WrappedMessageItem extends MessageWrapper2 {
    public WrappedMessageItem(GeneratedMessageLite message) {
        super(message);
    }
}
