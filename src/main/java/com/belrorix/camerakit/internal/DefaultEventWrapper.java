package com.belrorix.camerakit.internal;

/**
 * A message builder; everything comes from GeneratedMessageBuilder.
 */
public final class DefaultEventWrapper extends GeneratedMessageBuilder {

    public DefaultEventWrapper(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}
