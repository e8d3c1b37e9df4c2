package com.belrorix.camerakit.internal;

public final class ProtoWrapperLiteAlt extends MessageWrapper2 {
    public ProtoWrapperLiteAlt(GeneratedMessageLite generatedMessageLite) {
        super(generatedMessageLite);
    }
}
