/*
 * Protocol-buffer-lite message for one lens performance record; the runtime reads and writes its
 * private fields reflectively, by name. A static block creates the shared default instance and
 * registers it with GeneratedMessageLite before any other use. dynamicMethod answers the runtime's
 * requests by returning a new instance, a SessionRequest over the default, a MessageInfo carrying
 * the field-name table, the default itself, or a parser that is created lazily and then shared.
 */
package com.belrorix.camerakit.internal;

import enums.FieldNumbers;

public final class LensPerformanceEvent extends GeneratedMessageLite {
    /**
     * These constants give each field's wire number. They are declared out of order, but the name
     * table in dynamicMethod lists the fields by number, from 1 to 13.
     */
    public static final int APPLY_DELAY_SEC_FIELD_NUMBER = 9;
    public static final int AVG_FPS_FIELD_NUMBER = 10;
    public static final int CAMERA_KIT_EVENT_BASE_FIELD_NUMBER = 1;
    public static final int IS_LENS_FIRST_WITHIN_DAY_FIELD_NUMBER = 11;
    public static final int IS_LENS_FIRST_WITHIN_MONTH_FIELD_NUMBER = 12;
    public static final int LENS_FRAME_PROCESSING_TIME_MS_AVG_FIELD_NUMBER = 5;
    public static final int LENS_FRAME_PROCESSING_TIME_MS_STD_FIELD_NUMBER = 6;
    public static final int LENS_GROUP_ID_FIELD_NUMBER = 13;
    public static final int LENS_ID_FIELD_NUMBER = 4;
    /**
     * Created at most once, on first request, by the double-checked block in dynamicMethod;
     * volatile ensures that other threads see the fully built parser.
     */
    private static volatile MessageParser PARSER = null;
    public static final int PERFORMANCE_CLUSTER_FIELD_NUMBER = 2;
    public static final int RECORDING_TIME_SEC_FIELD_NUMBER = 8;
    public static final int VIEW_TIME_SEC_FIELD_NUMBER = 7;
    public static final int WEBGL_RENDERER_INFO_FIELD_NUMBER = 3;
    private static final LensPerformanceEvent DEFAULT_INSTANCE;
    private double applyDelaySec_;
    private double avgFps_;
    private CameraKitSessionEvent cameraKitEventBase_;
    private boolean isLensFirstWithinDay_;
    private boolean isLensFirstWithinMonth_;
    private double lensFrameProcessingTimeMsAvg_;
    private double lensFrameProcessingTimeMsStd_;
    private String lensGroupId_;
    private String lensId_;
    private long performanceCluster_;
    private double recordingTimeSec_;
    private double viewTimeSec_;
    private String webglRendererInfo_;

    static {
        LensPerformanceEvent instance = new LensPerformanceEvent();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageLite.registerDefaultInstance(LensPerformanceEvent.class, instance);
    }

    /**
     * String fields start empty rather than null, numbers start at zero, flags at false, and the
     * base event reference at null.
     */
    public LensPerformanceEvent() {
        this.webglRendererInfo_ = "";
        this.lensId_ = "";
        this.lensGroupId_ = "";
    }

    @Override
    public final Object dynamicMethod(int method) {
        // The raw code goes through FieldNumbers.ordinalOf and MessageMethodMap.ordinals first, so
        // the cases follow that table's numbering, not the argument's own value.
        switch (MessageMethodMap.ordinals[FieldNumbers.ordinalOf(method)]) {
            case 1:
                return new LensPerformanceEvent();
            case 2:
                return new SessionRequest(DEFAULT_INSTANCE);
            case 3:
                // Each name must match a private field exactly and stay in field-number order,
                // because renaming or reordering without updating this table breaks reflective
                // access.
                Object[] objArr = {"cameraKitEventBase_", "performanceCluster_", "webglRendererInfo_", "lensId_", "lensFrameProcessingTimeMsAvg_", "lensFrameProcessingTimeMsStd_", "viewTimeSec_", "recordingTimeSec_", "applyDelaySec_", "avgFps_", "isLensFirstWithinDay_", "isLensFirstWithinMonth_", "lensGroupId_"};
                return new MessageInfo(DEFAULT_INSTANCE, "", objArr);
            case 4:
                return DEFAULT_INSTANCE;
            case 5:
                MessageParser parser = PARSER;
                // The unsynchronized check handles the common case; the second check under the
                // class lock stops two threads that race here from both building a parser.
                if (parser == null) {
                    synchronized (LensPerformanceEvent.class) {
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
                // Any code that the mapping does not cover is rejected.
                throw new UnsupportedOperationException();
        }
    }
}
