/*
 * A builder subclass that only passes its message up to GeneratedMessageBuilder.
 */
package com.belrorix.camerakit.internal;

public final class WrappedMessageItem extends GeneratedMessageBuilder {
    public WrappedMessageItem(GeneratedMessageLite message) {
        super(message);
    }
}
