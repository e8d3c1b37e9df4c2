package com.belrorix.camerakit.internal;

/**
 * A message builder; everything comes from GeneratedMessageBuilder.
 */
public final class MetricsBuilder extends GeneratedMessageBuilder {

    public MetricsBuilder(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}
