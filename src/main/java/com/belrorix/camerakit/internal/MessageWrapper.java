package com.belrorix.camerakit.internal;

/**
 * Adds nothing beyond GeneratedMessageBuilder, and the constructor only forwards the message.
 */
public final class MessageWrapper extends GeneratedMessageBuilder {

    public MessageWrapper(GeneratedMessageLite message) {
        super(message);
    }
}
