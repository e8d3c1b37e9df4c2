/*
 * Holds one recording event in five fields with field numbers 1 to 5: a nested session event, a
 * lens id, camera and media-type enums stored as wire numbers, and a recording time in seconds.
 * Static setters write straight into a given message instance. The enum getters turn stored wire
 * numbers back into enum numbers. h answers the message runtime's requests for instances,
 * builders, field layout and the parser, all built from the default instance that the static block
 * creates and registers.
 */
package com.belrorix.camerakit.internal;


public final class CameraRecordingEvent extends GeneratedMessageLite {
    public static final int CAMERA_KIT_EVENT_BASE_FIELD_NUMBER = 1;
    public static final int LENS_ID_FIELD_NUMBER = 2;
    public static final int CAMERA_FIELD_NUMBER = 3;
    public static final int MEDIA_TYPE_FIELD_NUMBER = 4;
    public static final int RECORDING_TIME_SEC_FIELD_NUMBER = 5;
    /**
     * Shared empty instance; h and newBuilder both start from it.
     */
    private static final CameraRecordingEvent DEFAULT_INSTANCE;
    private CameraKitSessionEvent cameraKitEventBase_;
    private String lensId_ = "";
    private int camera_;
    private int mediaType_;
    private double recordingTimeSec_;
    /**
     * Created lazily in h; volatile so a parser published by one thread is seen fully built by
     * others.
     */
    private static volatile MessageParser PARSER;

    public final CameraKitSessionEvent getCameraKitEventBase() {
        CameraKitSessionEvent eventBase = this.cameraKitEventBase_;
        // An unset nested message reads as the default instance, never as null.
        return eventBase == null ? CameraKitSessionEvent.getDefaultInstance() : eventBase;
    }

    public static void setCameraKitEventBase(CameraRecordingEvent message, CameraKitSessionEvent eventBase) {
        // Dereferencing message makes a null argument fail here with a NullPointerException.
        message.getClass();
        message.cameraKitEventBase_ = eventBase;
    }

    public final String getLensId() {
        return this.lensId_;
    }

    public static void setLensId(CameraRecordingEvent message, String lensId) {
        message.getClass();
        message.lensId_ = lensId;
    }

    public final int getCamera() {
        int camera = this.camera_;
        int number = 0;
        // Stored values 0, 1 and 2 map to enum numbers 1, 2 and 3; any other stored value maps to
        // 4. For example, a parsed camera_ of 7 reads back as 4.
        switch (camera) {
            case 0:
                number = 1;
                break;
            case 1:
                number = 2;
                break;
            case 2:
                number = 3;
        }

        return number == 0 ? 4 : number;
    }

    public static void setCamera(CameraRecordingEvent message, int camera) {
        message.getClass();
        message.camera_ = CameraFacings.forNumber(camera);
    }

    public final int getMediaType() {
        int mediaType = this.mediaType_;
        int number = 0;
        switch (mediaType) {
            case 0:
                number = 1;
                break;
            case 1:
                number = 2;
                break;
            case 2:
                number = 3;
        }

        return number == 0 ? 4 : number;
    }

    public static void setMediaType(CameraRecordingEvent message, int mediaType) {
        message.getClass();
        // Enum number 4 is the catch-all for unrecognised values, so it is rejected before
        // anything is stored.
        if (mediaType == 4) {
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }

        // media types 1..3 are stored as wire values 0..2
        int number;
        switch (mediaType) {
            case 1:
                number = 0;
                break;
            case 2:
                number = 1;
                break;
            case 3:
                number = 2;
                break;
            case 4:
                number = -1;
                break;
            default:
                // Throwing null raises a NullPointerException, so any number outside 1 to 4 fails
                // without changing the message.
                throw null;
        }

        message.mediaType_ = number;
    }

    public final double getRecordingTimeSec() {
        return this.recordingTimeSec_;
    }

    public static void setRecordingTimeSec(CameraRecordingEvent message, double recordingTimeSec) {
        // Unlike the other setters, this one does not dereference message before writing, but a
        // null message still fails on the field write itself.
        message.recordingTimeSec_ = recordingTimeSec;
    }

    public static RequestScope newBuilder() {
        return (RequestScope) DEFAULT_INSTANCE.createBuilder();
    }

    public static CameraRecordingEvent getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object h(int method) {
        // Dispatches on the mapped ordinal. 1 returns a new empty message, 2 a builder, 3 the
        // field layout, 4 the default instance, 5 the shared parser, 6 the byte 1 and 7 null;
        // anything else throws.
        switch (MethodSwitchMap.ordinals[enums.FieldNumbers.ordinal(method)]) {
            case 1:
                return new CameraRecordingEvent();
            case 2:
                return new RequestScope(DEFAULT_INSTANCE);
            case 3:
                // The names are listed in field-number order, 1 to 5, matching the constants
                // above.
                Object[] fieldNames = new Object[]{"cameraKitEventBase_", "lensId_", "camera_", "mediaType_", "recordingTimeSec_"};
                return new MessageInfo(DEFAULT_INSTANCE, "", fieldNames);
            case 4:
                return DEFAULT_INSTANCE;
            case 5:
                MessageParser parser = PARSER;
                if (parser == null) {
                    // Double-checked locking: the second read inside the lock stops two threads
                    // from each creating and publishing a parser.
                    synchronized (CameraRecordingEvent.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultMessageParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }

                return parser;
            case 6:
                return Byte.valueOf((byte) 1);
            case 7:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    static {
        CameraRecordingEvent defaultInstance = new CameraRecordingEvent();
        DEFAULT_INSTANCE = defaultInstance;
        // Registers the default instance with the runtime as soon as the class loads, so it is in
        // place before any h call.
        GeneratedMessageLite.j(CameraRecordingEvent.class, defaultInstance);
    }
}
