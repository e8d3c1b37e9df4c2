/*
 * Protobuf-lite style message holding one repeated field of MetricEvent entries (field 1). A
 * registered default instance seeds builders. h(int) serves new instances, builders, the field
 * layout, the default instance and a lazily made parser. addAllMetrics grows the field's list in
 * place.
 */
package com.belrorix.camerakit.internal;

import java.util.ArrayList;

public final class MetricsMessage extends GeneratedMessageLite {
    private static final MetricsMessage DEFAULT_INSTANCE;
    public static final int METRICS_FIELD_NUMBER = 1;
    private static volatile MessageParser PARSER;
    /**
     * Starts as the shared empty list; when the current list is not mutable, addAllMetrics
     * replaces it with a mutable copy before adding.
     */
    private ProtobufList metrics_ = ObjectArrayList.EMPTY;

    static {
        MetricsMessage defaultInstance = new MetricsMessage();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(MetricsMessage.class, defaultInstance);
    }

    public static void addAllMetrics(MetricsMessage message, ArrayList metricEvents) {
        ProtobufList metrics = message.metrics_;
        if (!((MutableList) metrics).isMutable) {
            // Capacity for the copy is 10 when the list is empty, otherwise double its size; for
            // example, 4 entries give a copy with room for 8.
            int capacity = metrics.size();
            if (capacity == 0) {
                capacity = 10;
            } else {
                capacity += capacity;
            }
            message.metrics_ = metrics.mutableCopyWithCapacity(capacity);
        }
        // The events go into whatever list the field now holds, so an already mutable list is
        // extended without being copied.
        ListHelper.addAll(metricEvents, message.metrics_);
    }

    public static MetricsBuilder newBuilder() {
        return (MetricsBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    public final Object h(int i) {
        // Cases come from FieldSwitchMap applied to the ordinal, not from the raw argument;
        // unmapped values throw in default.
        switch (FieldSwitchMap.ordinals[UnboxedEnums.FieldNumbers.ordinal(i)]) {
            case 1:
                return new MetricsMessage();
            case 2:
                return new MetricsBuilder(DEFAULT_INSTANCE);
            case 3:
                // The name must match the private field, and MetricEvent gives the element type of
                // the repeated field.
                Object[] objects = new Object[]{"metrics_", MetricEvent.class};

                return new MessageInfo(DEFAULT_INSTANCE, "", objects);
            case 4:
                MetricsMessage instance = DEFAULT_INSTANCE;
                return instance;
            case 5:
                // Double-checked lazy creation on the volatile PARSER, as in the other messages,
                // so only one parser is stored.
                MessageParser parser = PARSER;
                if (parser == null) {
                    synchronized (MetricsMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultMessageParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case 6:
                return (byte) 1;
            case 7:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }
}
