// Stands for the SDK's camera session business event message; its field numbering (declaration order) is this program's own (no maker's server is reachable).
package com.belrorix.camerakit.internal;

public final class SessionEvent extends GeneratedMessageLite {
    public static final int CAMERA_KIT_EVENT_BASE_FIELD_NUMBER = 1;
    public static final int DAILY_SESSION_COUNT_FIELD_NUMBER = 2;
    public static final int IS_FIRST_WITHIN_MONTH_FIELD_NUMBER = 3;
    public static final int DAY_FIELD_NUMBER = 4;
    public static final int MONTH_FIELD_NUMBER = 5;
    public static final int YEAR_FIELD_NUMBER = 6;
    private static final SessionEvent DEFAULT_INSTANCE;
    private static volatile MessageParser PARSER;
    private CameraKitSessionEvent cameraKitEventBase_;
    private int dailySessionCount_;
    private boolean isFirstWithinMonth_;
    private long day_;
    private long month_;
    private long year_;

    static {
        GeneratedMessageLite.registerDefaultInstance(SessionEvent.class, DEFAULT_INSTANCE = new SessionEvent());
    }

    public static SessionEvent getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dispatch(int i) {
        switch (MethodSwitchMap.ordinals[enums.FieldNumbers.ordinal(i)]) {
            case 1:
                return new SessionEvent();
            case 2:
                return new GeneratedMessageBuilder(DEFAULT_INSTANCE);
            case 3:
                return new MessageInfo(DEFAULT_INSTANCE, "\u0000\u0006\u0000\u0000\u0001\u0006\u0006\u0000\u0000\u0000\u0001\t\u0002\f\u0003\u0007\u0004\u0002\u0005\u0002\u0006\u0002", new Object[]{"cameraKitEventBase_", "dailySessionCount_", "isFirstWithinMonth_", "day_", "month_", "year_"});
            case 4:
                return DEFAULT_INSTANCE;
            case 5:
                MessageParser parser;
                if ((parser = PARSER) == null) {
                    synchronized (SessionEvent.class) {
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

    /** The day's session count bucket (the encoder's enum number). */
    public final int getDailySessionCount() {
        return dailySessionCount_;
    }

    public final boolean getIsFirstWithinMonth() {
        return isFirstWithinMonth_;
    }

    public final long getDay() {
        return day_;
    }

    public final long getMonth() {
        return month_;
    }

    public final long getYear() {
        return year_;
    }

    /** A builder of this message (the metric encoder fills one per metric). */
    public static GeneratedMessageBuilder newBuilder() {
        return (GeneratedMessageBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static void setCameraKitEventBase(SessionEvent message, CameraKitSessionEvent value) {
        value.getClass();
        message.cameraKitEventBase_ = value;
    }

    public static void setDailySessionCount(SessionEvent message, int value) {
        message.dailySessionCount_ = value;
    }

    public static void setIsFirstWithinMonth(SessionEvent message, boolean value) {
        message.isFirstWithinMonth_ = value;
    }

    public static void setDay(SessionEvent message, long value) {
        message.day_ = value;
    }

    public static void setMonth(SessionEvent message, long value) {
        message.month_ = value;
    }

    public static void setYear(SessionEvent message, long value) {
        message.year_ = value;
    }
}
