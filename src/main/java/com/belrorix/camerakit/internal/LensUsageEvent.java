// Stands for the SDK's lens usage event message; its field numbering (declaration order) is this program's own (no maker's server is reachable).
package com.belrorix.camerakit.internal;

/**
 * Defines a usage event message holding a session event base and two lens id strings; its default
 * instance is registered when the class loads. dispatch maps the passed index through
 * MethodSwitchMap and answers with a fresh message, a builder on the default instance, the default
 * instance, or the lazily made shared parser; unmapped cases throw. Values are written through the
 * static setters on a given message, and builders come from newBuilder.
 */
public final class LensUsageEvent extends GeneratedMessageLite {
    public static final int CAMERA_KIT_EVENT_BASE_FIELD_NUMBER = 1;
    public static final int LENS_ID_FIELD_NUMBER = 2;
    public static final int UPCOMING_LENS_ID_FIELD_NUMBER = 3;
    private static final LensUsageEvent DEFAULT_INSTANCE;
    private static volatile MessageParser PARSER;
    private CameraKitSessionEvent cameraKitEventBase_;
    /**
     * The strings start empty rather than null, and the setters reject null, so the getters never
     * return null.
     */
    private String lensId_ = "";
    private String upcomingLensId_ = "";

    static {
        GeneratedMessageLite.registerDefaultInstance(LensUsageEvent.class, DEFAULT_INSTANCE = new LensUsageEvent());
    }

    public static LensUsageEvent getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dispatch(int i) {
        switch (MethodSwitchMap.ordinals[enums.FieldNumbers.ordinal(i)]) {
            case 1:
                return new LensUsageEvent();
            case 2:
                return new GeneratedMessageBuilder(DEFAULT_INSTANCE);
            case 4:
                return DEFAULT_INSTANCE;
            case 5:
                MessageParser parser;
                // PARSER is volatile and is read again under the class lock, so concurrent first
                // calls end up sharing one parser.
                if ((parser = PARSER) == null) {
                    synchronized (LensUsageEvent.class) {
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
        // An unset base reads as the session event's default instance, so callers always get a
        // message.
        return cameraKitEventBase_ == null ? CameraKitSessionEvent.getDefaultInstance() : cameraKitEventBase_;
    }

    public final String getLensId() {
        return lensId_;
    }

    public final String getUpcomingLensId() {
        return upcomingLensId_;
    }

    /** A builder of this message (the metric encoder fills one per metric). */
    public static GeneratedMessageBuilder newBuilder() {
        return (GeneratedMessageBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static void setCameraKitEventBase(LensUsageEvent message, CameraKitSessionEvent value) {
        // Calling getClass on null throws NullPointerException, so a null value never replaces the
        // field.
        value.getClass();
        message.cameraKitEventBase_ = value;
    }

    public static void setLensId(LensUsageEvent message, String value) {
        value.getClass();
        message.lensId_ = value;
    }

    public static void setUpcomingLensId(LensUsageEvent message, String value) {
        value.getClass();
        message.upcomingLensId_ = value;
    }
}
