package com.belrorix.camerakit.internal;

/**
 * A message builder; everything comes from MessageWrapper2.
 */
public final class MetricsBuilder extends MessageWrapper2 {

    public MetricsBuilder(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}
