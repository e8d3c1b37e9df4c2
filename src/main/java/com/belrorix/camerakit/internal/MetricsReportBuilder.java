package com.belrorix.camerakit.internal;

/**
 * A message builder; everything comes from GeneratedMessageBuilder.
 */
public final class MetricsReportBuilder extends GeneratedMessageBuilder {

    public MetricsReportBuilder(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}
