/*
 * Builder for a generated lite message, adding nothing to GeneratedMessageBuilder.
 */
package com.belrorix.camerakit.internal;

public final class DefaultBuilder
extends GeneratedMessageBuilder {
    public DefaultBuilder(GeneratedMessageLite messageLite) {
        super(messageLite);
    }
}
