// Stands for the SDK's legal prompt result event message; its field numbering (declaration order) is this program's own (no maker's server is reachable).
package com.belrorix.camerakit.internal;

/**
 * Holds one legal prompt result: a session event base, a prompt id string and an integer result.
 * dispatch answers the base class's requests by kind, handing out a new empty message, a builder
 * over the shared default instance, that default itself, a parser created once on first request,
 * or the initialized flag. The static setters write fields straight onto a given message and
 * reject a null object value.
 */
public final class LegalPromptInfo extends GeneratedMessageLite {
    public static final int CAMERA_KIT_EVENT_BASE_FIELD_NUMBER = 1;
    public static final int LEGAL_PROMPT_ID_FIELD_NUMBER = 2;
    public static final int RESULT_FIELD_NUMBER = 3;
    private static final LegalPromptInfo DEFAULT_INSTANCE;
    private static volatile MessageParser PARSER;
    private CameraKitSessionEvent cameraKitEventBase_;
    private String legalPromptId_ = "";
    private int result_;

    static {
        // Registering at class load lets the base class and getDefaultInstance reach the one
        // shared empty message before any other call.
        GeneratedMessageLite.registerDefaultInstance(LegalPromptInfo.class, DEFAULT_INSTANCE = new LegalPromptInfo());
    }

    public static LegalPromptInfo getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dispatch(int i) {
        // The incoming kind is mapped through two ordinal tables before the switch; any kind
        // landing outside cases 1, 2 and 4 to 7 throws UnsupportedOperationException.
        switch (MethodSwitchMap.ordinals[enums.FieldNumbers.ordinal(i)]) {
            case 1:
                return new LegalPromptInfo();
            case 2:
                return new GeneratedMessageBuilder(DEFAULT_INSTANCE);
            case 4:
                return DEFAULT_INSTANCE;
            case 5:
                MessageParser parser;
                // Double-checked locking: the volatile field plus the second check under the class
                // lock mean racing threads build at most one parser.
                if ((parser = PARSER) == null) {
                    synchronized (LegalPromptInfo.class) {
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
        // An unset event base reads as the event's default instance, so callers never receive
        // null.
        return cameraKitEventBase_ == null ? CameraKitSessionEvent.getDefaultInstance() : cameraKitEventBase_;
    }

    public final String getLegalPromptId() {
        return legalPromptId_;
    }

    public final int getResult() {
        return result_;
    }

    /** A builder of this message (the metric encoder fills one per metric). */
    public static GeneratedMessageBuilder newBuilder() {
        return (GeneratedMessageBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static void setCameraKitEventBase(LegalPromptInfo message, CameraKitSessionEvent value) {
        // getClass() throws NullPointerException on null, so the field is never set to null.
        value.getClass();
        message.cameraKitEventBase_ = value;
    }

    public static void setLegalPromptId(LegalPromptInfo message, String value) {
        value.getClass();
        message.legalPromptId_ = value;
    }

    public static void setResult(LegalPromptInfo message, int value) {
        message.result_ = value;
    }
}
