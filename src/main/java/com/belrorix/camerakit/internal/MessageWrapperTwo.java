/*
 * Concrete DelegatingExtractor over a GeneratedMessageLite, adding nothing beyond its superclass
 * constructor.
 */
package com.belrorix.camerakit.internal;

public final class MessageWrapperTwo extends DelegatingExtractor {
    public MessageWrapperTwo(GeneratedMessageLite message) {
        super(message);
    }
}
