package com.belrorix.camerakit.internal;

/**
 * Adds nothing beyond MessageWrapper2, and the constructor only forwards the message.
 */
public final class MessageWrapper extends MessageWrapper2 {

    public MessageWrapper(GeneratedMessageLite message) {
        super(message);
    }
}
