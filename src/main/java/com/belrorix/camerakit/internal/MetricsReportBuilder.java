package com.belrorix.camerakit.internal;

/**
 * A message builder; everything comes from MessageWrapper2.
 */
public final class MetricsReportBuilder extends MessageWrapper2 {

    public MetricsReportBuilder(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}
