/*
 * Concrete DelegatingExtractor over a GeneratedMessageLite, adding nothing beyond its superclass
 * constructor.
 */
package com.belrorix.camerakit.internal;

public final class MessageWrapperOne extends DelegatingExtractor {
    public MessageWrapperOne(GeneratedMessageLite message) {
        super(message);
    }
}
