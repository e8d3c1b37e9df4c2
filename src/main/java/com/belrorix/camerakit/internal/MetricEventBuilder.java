package com.belrorix.camerakit.internal;

/**
 * A message builder; everything comes from GeneratedMessageBuilder.
 */
public final class MetricEventBuilder extends GeneratedMessageBuilder {

    public MetricEventBuilder(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}
