package com.belrorix.camerakit.internal;

public final class WrappedMessage extends MessageWrapper2 {

    public WrappedMessage(GeneratedMessageLite generatedMessageLite) {
        super(generatedMessageLite);
    }
}
