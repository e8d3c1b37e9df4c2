/*
 * Wraps a single metrics message as a lite message with one field, number 1. The default instance
 * is created and registered at class load, and newBuilder starts from it. dynamicMethod serves the
 * base class's numbered requests, returning a new instance, a MetricsReportBuilder, schema info,
 * the default instance or a shared parser.
 */
package com.belrorix.camerakit.internal;

import com.belrorix.camerakit.internal.EnumSupport.FieldNumbers;

public final class MetricsReport extends GeneratedMessageLite {
    public static final int METRICS_FIELD_NUMBER = 1;
    private static final MetricsReport DEFAULT_INSTANCE;
    private static volatile MessageParser PARSER = null;
    private MetricsMessage metrics_;

    static {
        MetricsReport metricsReport = new MetricsReport();
        DEFAULT_INSTANCE = metricsReport;
        registerDefaultInstance(MetricsReport.class, metricsReport);
    }

    public static void setMetrics(MetricsReport metricsReport, MetricsMessage metricsMessage) {
        // Only the report is null-checked, so a null metrics message can be stored.
        metricsReport.getClass();
        metricsReport.metrics_ = metricsMessage;
    }

    public static MetricsReport getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static MetricsReportBuilder newBuilder() {
        return (MetricsReportBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    public final Object dynamicMethod(int i) {
        // Requests go through MethodSwitchMap.ordinals using the ordinal from FieldNumbers; codes
        // that map to anything but 1 to 7 throw UnsupportedOperationException.
        switch (MethodSwitchMap.ordinals[enums.FieldNumbers.ordinal(i)]) {
            case 1:
                return new MetricsReport();
            case 2:
                return new MetricsReportBuilder(DEFAULT_INSTANCE);
            case 3:
                return new MessageSchemaInfo(DEFAULT_INSTANCE, "", new Object[]{"metrics_"});
            case 4:
                return DEFAULT_INSTANCE;
            case 5:
                // The parser is built lazily under the class lock and published through the
                // volatile field, so concurrent callers share one instance.
                MessageParser messageParser = PARSER;
                if (messageParser == null) {
                    synchronized (MetricsReport.class) {
                        messageParser = PARSER;
                        if (messageParser == null) {
                            messageParser = new ParserImpl(DEFAULT_INSTANCE);
                            PARSER = messageParser;
                        }
                    }
                }
                return messageParser;
            case 6:
                return (byte) 1;
            case 7:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }
}
