/*
 * The one-of value lives in metric_ as a boxed Long, tagged by metricCase_, which holds the field
 * number of the member set last, or 0 when none is set. Static setters write fields directly, and
 * typed getters read them back with zero or default fallbacks. dynamicMethod gives the runtime new
 * instances, a builder, field metadata and one shared parser.
 */
package com.belrorix.camerakit.internal;

/**
 * A named, timestamped metric holding a count, a latency or a histogram value.
 */
public final class MetricEvent extends GeneratedMessageLite {

    public static final int COUNT_FIELD_NUMBER = 3;
    public static final int HISTOGRAM_FIELD_NUMBER = 5;
    public static final int LATENCY_MILLIS_FIELD_NUMBER = 4;
    public static final int NAME_FIELD_NUMBER = 1;
    public static final int TIMESTAMP_FIELD_NUMBER = 2;
    private static final MetricEvent DEFAULT_INSTANCE;
    private static volatile MessageParser PARSER;

    static {
        // The default instance is created and registered once at class load, before newBuilder or
        // parseFrom can use it.
        DEFAULT_INSTANCE = new MetricEvent();
        GeneratedMessageLite.registerDefaultInstance(MetricEvent.class, DEFAULT_INSTANCE);
    }

    private int metricCase_;
    private Object metric_;
    private Timestamp timestamp_;
    private String name_;

    public MetricEvent() {
        metricCase_ = 0;
        name_ = "";
    }

    public static MetricEventBuilder newBuilder() {
        return (MetricEventBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static MetricEvent parseFrom(byte[] data) {
        return (MetricEvent) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE,
                data);
    }

    /**
     * Each metric setter replaces whichever member was set before: after setLatencyMillis(e, 120),
     * a call to setCount(e, 7) leaves only the count, and getLatencyMillis() then returns 0.
     */
    public static void setCount(MetricEvent metricEvent,
                                long count) {
        metricEvent.metricCase_ = 3;
        metricEvent.metric_ = count;
    }

    public static void setHistogram(MetricEvent metricEvent,
                                    long histogram) {
        metricEvent.metricCase_ = 5;
        metricEvent.metric_ = histogram;
    }

    public static void setLatencyMillis(MetricEvent metricEvent,
                                        long latencyMillis) {
        metricEvent.metricCase_ = 4;
        metricEvent.metric_ = latencyMillis;
    }

    public static void setName(MetricEvent metricEvent,
                               String value) {
        metricEvent.getClass();
        // A null name fails here with NullPointerException, while setTimestamp accepts null and
        // getTimestamp then returns the default Timestamp.
        value.getClass();
        metricEvent.name_ = value;
    }

    public static void setTimestamp(MetricEvent metricEvent,
                                    Timestamp value) {
        metricEvent.getClass();
        metricEvent.timestamp_ = value;
    }

    public final long getCount() {
        // Returns the stored value only when the count member is the one set; otherwise it returns
        // 0, even if another metric holds a value.
        if ((metricCase_ == 3)) {
            return (Long) metric_;
        }
        return 0L;
    }

    public final long getHistogram() {
        if ((metricCase_ == 5)) {
            return (Long) metric_;
        }
        return 0L;
    }

    public final long getLatencyMillis() {
        if ((metricCase_ == 4)) {
            return (Long) metric_;
        }
        return 0L;
    }

    /**
     * Maps field numbers to case ordinals: 3 to 1, 4 to 2, 5 to 3, no metric (0) to 4, and any
     * other value to 0. For example, after setHistogram the result is 3.
     */
    public final int getMetricCase() {
        int metricCase = metricCase_;
        if ((metricCase == 0)) {
            return 4;
        }
        if (metricCase == 3) {
            return 1;
        }
        if (metricCase == 4) {
            return 2;
        }
        if (metricCase != 5) {
            return 0;
        }
        return 3;
    }

    public final String getName() {
        return name_;
    }

    public final void writeTo(java.io.OutputStream out) throws java.io.IOException {
        // Serializes the whole message into a byte array first, then writes it to out in a single
        // call.
        out.write(toByteArray());
    }

    public final Timestamp getTimestamp() {
        Timestamp timestamp = timestamp_;
        if ((timestamp == null)) {
            return Timestamp.getDefaultInstance();
        }
        return timestamp;
    }

    @Override
    public final Object dynamicMethod(int methodToInvoke) {
        // The request code is translated by enums.FieldNumbers.ordinalOf and then
        // MethodSwitchMap.ORDINALS into a case number; results outside 1 to 7 throw
        // UnsupportedOperationException.
        switch (MethodSwitchMap.ORDINALS[enums.FieldNumbers.ordinalOf(methodToInvoke)]) {
            case 1:
                return new MetricEvent();
            case 2:
                return new MetricEventBuilder(DEFAULT_INSTANCE);
            case 3: {
                // Gives MessageInfo the names of the instance fields, with the one-of value and
                // its case field first.
                Object[] objArr = {"metric_", "metricCase_", "name_", "timestamp_"};
                return new MessageInfo(DEFAULT_INSTANCE, "", objArr);
            }
            case 4:
                return DEFAULT_INSTANCE;
            case 5: {
                MessageParser parser = PARSER;
                // Double-checked lazy creation: the volatile PARSER is read again under the class
                // lock, so concurrent first calls still share one parser.
                if ((parser == null)) {
                    synchronized (MetricEvent.class) {
                        parser = PARSER;
                        if ((parser == null)) {
                            parser = new DefaultMessageParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            case 6:
                return (byte) 1;
            case 7:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }
}
