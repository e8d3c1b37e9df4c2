package com.belrorix.camerakit.internal;

/**
 * A message builder; everything comes from MessageWrapper2.
 */
public final class MetricEventBuilder extends MessageWrapper2 {

    public MetricEventBuilder(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}
