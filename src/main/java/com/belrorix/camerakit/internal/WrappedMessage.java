package com.belrorix.camerakit.internal;

public final class WrappedMessage extends GeneratedMessageBuilder {

    public WrappedMessage(GeneratedMessageLite generatedMessageLite) {
        super(generatedMessageLite);
    }
}
