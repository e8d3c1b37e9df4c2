/*
 * A message holding a timestamp and a repeated record list, registered with GeneratedMessageLite
 * through a shared default instance. Static helpers write to a given instance, and newBuilder
 * derives a builder from the default. dynamicMethod answers the base class's numbered requests
 * with an instance, a builder, the field layout, the default instance or a lazily created parser.
 */
package com.belrorix.camerakit.internal;

import enumhelpers.EnumOrdinals;

import java.util.ArrayList;

public final class RecordBatch extends GeneratedMessageLite {
    public static final int GENERATED_AT_FIELD_NUMBER = 1;
    private static volatile MessageParser PARSER;
    public static final int RECORDS_FIELD_NUMBER = 2;
    private static final RecordBatch DEFAULT_INSTANCE = new RecordBatch();
    private Timestamp generatedAt_;
    /**
     * Starts as the shared EMPTY list; addAllRecords checks isMutable and swaps in a mutable copy
     * before adding.
     */
    private ProtobufList records_ = ObjectArrayList.EMPTY;

    static {
        GeneratedMessageLite.registerDefaultInstance(RecordBatch.class, DEFAULT_INSTANCE);
    }

    public static void setGeneratedAt(RecordBatch messageLite, Timestamp timestamp) {
        messageLite.getClass();
        messageLite.generatedAt_ = timestamp;
    }

    public static void addAllRecords(RecordBatch messageLite, ArrayList arrayList) {
        ProtobufList records = messageLite.records_;
        // The copy is made only when the current list is not mutable. An empty list gets capacity
        // 10, and a list of 3 gets 6 because the size is shifted left once.
        if (!((MutableList) records).isMutable) {
            int size = records.size();
            messageLite.records_ = records.mutableCopyWithCapacity(size == 0 ? 10 : size << 1);
        }
        ListHelper.addAll(arrayList, messageLite.records_);
    }

    public static RecordBatchBuilder newBuilder() {
        return (RecordBatchBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    public final Object dynamicMethod(int i) {
        switch (MethodSwitchMap.ordinals[enums.FieldNumbers.ordinal(i)]) {
            case 1:
                return new RecordBatch();
            case 2:
                return new RecordBatchBuilder(DEFAULT_INSTANCE);
            case 3:
                // Names the fields in tag order, generatedAt_ then records_, with
                // DiagnosticsReport.class placed right after records_.
                Object[] objArr = {"generatedAt_", "records_", DiagnosticsReport.class};
                RecordBatch messageLite = DEFAULT_INSTANCE;
                return new MessageInfo(messageLite, "", objArr);
            case 4:
                return DEFAULT_INSTANCE;
            case 5:
                // Uses the same double-checked locking on the volatile PARSER as LaunchRequest, so
                // concurrent first callers build only one parser.
                MessageParser parser = PARSER;
                if (parser == null) {
                    synchronized (RecordBatch.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceParser(DEFAULT_INSTANCE);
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
