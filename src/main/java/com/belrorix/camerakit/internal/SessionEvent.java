// Stands for the SDK's camera session business event message; its field numbering (declaration order) is this program's own (no maker's server is reachable).
package com.belrorix.camerakit.internal;

public final class SessionEvent extends GeneratedMessageLite {
    public static final int CAMERA_KIT_EVENT_BASE_FIELD_NUMBER = 1;
    public static final int SESSION_STATE_FIELD_NUMBER = 2;
    public static final int NEW_SESSION_FIELD_NUMBER = 3;
    public static final int LENS_COUNT_FIELD_NUMBER = 4;
    public static final int LENS_VIEW_COUNT_FIELD_NUMBER = 5;
    public static final int DURATION_SEC_FIELD_NUMBER = 6;
    private static final SessionEvent DEFAULT_INSTANCE;
    private static volatile MessageParser PARSER;
    private CameraKitSessionEvent cameraKitEventBase_;
    private int sessionState_;
    private boolean newSession_;
    private long lensCount_;
    private long lensViewCount_;
    private double durationSec_;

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

    public final int getSessionState() {
        return sessionState_;
    }

    public final boolean isNewSession() {
        return newSession_;
    }

    public final long getLensCount() {
        return lensCount_;
    }

    public final long getLensViewCount() {
        return lensViewCount_;
    }

    public final double getDurationSec() {
        return durationSec_;
    }
}
