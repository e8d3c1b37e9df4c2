/*
 * Builder type that only passes the given message on to the GeneratedMessageBuilder constructor.
 */
package com.belrorix.camerakit.internal;

public final class ProtoWrapperLite extends GeneratedMessageBuilder {
    public ProtoWrapperLite(GeneratedMessageLite generatedMessageLite) {
        super(generatedMessageLite);
    }
}
