/*
 * Lite message holding a benchmark record: a session event base, a name, a double value, a long
 * cluster value and a renderer info string. Its single method h dispatches on an operation code to
 * return a new instance, a builder, the field layout, the shared default instance or the lazily
 * created shared parser. The static default instance is registered once when the class loads.
 */
package com.belrorix.camerakit.internal;

public final class BenchmarkReport extends GeneratedMessageLite {
    /**
     * Field numbers one to five follow the same order as the field names listed in the layout
     * returned by h.
     */
    public static final int CAMERA_KIT_EVENT_BASE_FIELD_NUMBER = 1;
    public static final int BENCHMARK_NAME_FIELD_NUMBER = 2;
    public static final int BENCHMARK_VALUE_FIELD_NUMBER = 3;
    public static final int PERFORMANCE_CLUSTER_FIELD_NUMBER = 4;
    public static final int WEBGL_RENDERER_INFO_FIELD_NUMBER = 5;
    /**
     * Volatile so that a parser published under the class lock is seen by threads that read it
     * without locking.
     */
    private static volatile MessageParser PARSER;
    private static final BenchmarkReport DEFAULT_INSTANCE = new BenchmarkReport();

    static {
        // Registration runs at class load, before any call to h can hand out DEFAULT_INSTANCE.
        GeneratedMessageLite.registerDefaultInstance(BenchmarkReport.class, DEFAULT_INSTANCE);
    }

    private CameraKitSessionEvent cameraKitEventBase_;
    private String benchmarkName_ = "";
    private double benchmarkValue_;
    private long performanceCluster_;
    private String webglRendererInfo_ = "";

    @Override
    public final Object h(final int i) {
        // FieldNumbers turns i into an ordinal, and MethodSwitchMap turns that ordinal into a case
        // label; any label outside 1 to 7 throws UnsupportedOperationException.
        switch (MethodSwitchMap.ordinals[enums.FieldNumbers.ordinal(i)]) {
            case 1:
                return new BenchmarkReport();
            case 2:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 3:
                return new RawMessageInfo(DEFAULT_INSTANCE,
                        "",
                        new Object[]{"cameraKitEventBase_", "benchmarkName_", "benchmarkValue_", "performanceCluster_",
                                "webglRendererInfo_"});
            case 4:
                return DEFAULT_INSTANCE;
            case 5:
                // Double-checked locking: the unlocked read skips the lock once PARSER is set, and
                // the second read under the lock ensures only one parser is created and stored.
                final MessageParser parser = BenchmarkReport.PARSER;
                if (parser != null) {
                    return parser;
                }
                synchronized (BenchmarkReport.class) {
                    MessageParser parser2 = BenchmarkReport.PARSER;
                    if (parser2 == null) {
                        parser2 = new DefaultMessageParser(BenchmarkReport.DEFAULT_INSTANCE);
                        BenchmarkReport.PARSER = parser2;
                    }
                    return parser2;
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
