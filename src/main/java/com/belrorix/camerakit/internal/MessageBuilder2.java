package com.belrorix.camerakit.internal;

/**
 * The builder the messages without a builder of their own hand out.
 */
public final class MessageBuilder2 extends GeneratedMessageBuilder {

    public MessageBuilder2(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}
