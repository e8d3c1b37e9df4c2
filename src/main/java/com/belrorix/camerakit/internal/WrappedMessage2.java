/*
 * Builder that hands its message to GeneratedMessageBuilder and adds nothing else.
 */
package com.belrorix.camerakit.internal;

public final class WrappedMessage2 extends GeneratedMessageBuilder {
    public WrappedMessage2(GeneratedMessageLite generatedMessageLite) {
        super(generatedMessageLite);
    }
}
