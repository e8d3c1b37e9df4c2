// Stands for the SDK's lens operation timing event message; its field numbering (declaration order) is this program's own (no maker's server is reachable).
package com.belrorix.camerakit.internal;

public final class LensOperationEvent extends GeneratedMessageLite {
    public static final int CAMERA_KIT_EVENT_BASE_FIELD_NUMBER = 1;
    public static final int LENS_ID_FIELD_NUMBER = 2;
    public static final int OPERATION_NAME_FIELD_NUMBER = 3;
    public static final int AVERAGE_MS_FIELD_NUMBER = 4;
    public static final int MEDIAN_MS_FIELD_NUMBER = 5;
    public static final int MAX_MS_FIELD_NUMBER = 6;
    public static final int MIN_MS_FIELD_NUMBER = 7;
    public static final int P90_MS_FIELD_NUMBER = 8;
    public static final int P99_MS_FIELD_NUMBER = 9;
    public static final int FIRST_RUN_FIELD_NUMBER = 10;
    public static final int CACHED_FIELD_NUMBER = 11;
    private static final LensOperationEvent DEFAULT_INSTANCE;
    private static volatile MessageParser PARSER;
    private CameraKitSessionEvent cameraKitEventBase_;
    private String lensId_ = "";
    private String operationName_ = "";
    private double averageMs_;
    private double medianMs_;
    private double maxMs_;
    private double minMs_;
    private double p90Ms_;
    private double p99Ms_;
    private boolean firstRun_;
    private boolean cached_;

    static {
        GeneratedMessageLite.registerDefaultInstance(LensOperationEvent.class, DEFAULT_INSTANCE = new LensOperationEvent());
    }

    public static LensOperationEvent getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dispatch(int i) {
        switch (MethodSwitchMap.ordinals[enums.FieldNumbers.ordinal(i)]) {
            case 1:
                return new LensOperationEvent();
            case 2:
                return new GeneratedMessageBuilder(DEFAULT_INSTANCE);
            case 3:
                return new MessageInfo(DEFAULT_INSTANCE, "\u0000\u000b\u0000\u0000\u0001\u000b\u000b\u0000\u0000\u0000\u0001\t\u0002Ȉ\u0003Ȉ\u0004\u0000\u0005\u0000\u0006\u0000\u0007\u0000\b\u0000\t\u0000\n\u0007\u000b\u0007", new Object[]{"cameraKitEventBase_", "lensId_", "operationName_", "averageMs_", "medianMs_", "maxMs_", "minMs_", "p90Ms_", "p99Ms_", "firstRun_", "cached_"});
            case 4:
                return DEFAULT_INSTANCE;
            case 5:
                MessageParser parser;
                if ((parser = PARSER) == null) {
                    synchronized (LensOperationEvent.class) {
                        if ((parser = PARSER) == null) {
                            PARSER = parser = new DefaultMessageParser(DEFAULT_INSTANCE);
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

    public final CameraKitSessionEvent getCameraKitEventBase() {
        return cameraKitEventBase_ == null ? CameraKitSessionEvent.getDefaultInstance() : cameraKitEventBase_;
    }

    public final String getLensId() {
        return lensId_;
    }

    public final String getOperationName() {
        return operationName_;
    }

    public final double getAverageMs() {
        return averageMs_;
    }

    public final double getMedianMs() {
        return medianMs_;
    }

    public final double getMaxMs() {
        return maxMs_;
    }

    public final double getMinMs() {
        return minMs_;
    }

    public final double getP90Ms() {
        return p90Ms_;
    }

    public final double getP99Ms() {
        return p99Ms_;
    }

    public final boolean isFirstRun() {
        return firstRun_;
    }

    public final boolean isCached() {
        return cached_;
    }

    /** A builder of this message (the metric encoder fills one per metric). */
    public static GeneratedMessageBuilder newBuilder() {
        return (GeneratedMessageBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static void setCameraKitEventBase(LensOperationEvent message, CameraKitSessionEvent value) {
        value.getClass();
        message.cameraKitEventBase_ = value;
    }

    public static void setLensId(LensOperationEvent message, String value) {
        value.getClass();
        message.lensId_ = value;
    }

    public static void setOperationName(LensOperationEvent message, String value) {
        value.getClass();
        message.operationName_ = value;
    }

    public static void setAverageMs(LensOperationEvent message, double value) {
        message.averageMs_ = value;
    }

    public static void setMedianMs(LensOperationEvent message, double value) {
        message.medianMs_ = value;
    }

    public static void setMaxMs(LensOperationEvent message, double value) {
        message.maxMs_ = value;
    }

    public static void setMinMs(LensOperationEvent message, double value) {
        message.minMs_ = value;
    }

    public static void setP90Ms(LensOperationEvent message, double value) {
        message.p90Ms_ = value;
    }

    public static void setP99Ms(LensOperationEvent message, double value) {
        message.p99Ms_ = value;
    }

    public static void setFirstRun(LensOperationEvent message, boolean value) {
        message.firstRun_ = value;
    }

    public static void setCached(LensOperationEvent message, boolean value) {
        message.cached_ = value;
    }
}
