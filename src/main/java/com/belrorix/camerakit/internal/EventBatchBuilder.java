package com.belrorix.camerakit.internal;

/**
 * A message builder; everything comes from GeneratedMessageBuilder.
 */
public final class EventBatchBuilder extends GeneratedMessageBuilder {

    public EventBatchBuilder(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}
