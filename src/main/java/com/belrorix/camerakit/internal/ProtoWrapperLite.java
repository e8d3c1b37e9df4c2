package com.belrorix.camerakit.internal;

public final class ProtoWrapperLite extends MessageWrapper2 {
    public ProtoWrapperLite(GeneratedMessageLite generatedMessageLite) {
        super(generatedMessageLite);
    }
}
