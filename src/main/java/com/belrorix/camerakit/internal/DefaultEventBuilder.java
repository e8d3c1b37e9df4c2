package com.belrorix.camerakit.internal;

/**
 * A message builder; everything comes from GeneratedMessageBuilder.
 */
public final class DefaultEventBuilder extends GeneratedMessageBuilder {

    public DefaultEventBuilder(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}
