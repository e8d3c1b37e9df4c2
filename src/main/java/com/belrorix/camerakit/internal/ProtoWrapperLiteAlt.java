/*
 * Builder type that only forwards the given message to the GeneratedMessageBuilder constructor.
 */
package com.belrorix.camerakit.internal;

public final class ProtoWrapperLiteAlt extends GeneratedMessageBuilder {
    public ProtoWrapperLiteAlt(GeneratedMessageLite generatedMessageLite) {
        super(generatedMessageLite);
    }
}
