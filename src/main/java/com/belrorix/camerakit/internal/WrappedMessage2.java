package com.belrorix.camerakit.internal;

public final class WrappedMessage2 extends MessageWrapper2 {
    public WrappedMessage2(GeneratedMessageLite generatedMessageLite) {
        super(generatedMessageLite);
    }
}
