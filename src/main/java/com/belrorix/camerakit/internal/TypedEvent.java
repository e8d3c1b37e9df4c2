// Stands for the SDK's typed business event message; its field numbering (declaration order) is this program's own (no maker's server is reachable).
package com.belrorix.camerakit.internal;

public final class TypedEvent extends GeneratedMessageLite {
    public static final int CAMERA_KIT_EVENT_BASE_FIELD_NUMBER = 1;
    public static final int TYPE_FIELD_NUMBER = 2;
    public static final int DETAIL_FIELD_NUMBER = 3;
    public static final int MESSAGE_FIELD_NUMBER = 4;
    private static final TypedEvent DEFAULT_INSTANCE;
    private static volatile MessageParser PARSER;
    private CameraKitSessionEvent cameraKitEventBase_;
    private String type_ = "";
    private String detail_ = "";
    private String message_ = "";

    static {
        GeneratedMessageLite.registerDefaultInstance(TypedEvent.class, DEFAULT_INSTANCE = new TypedEvent());
    }

    public static TypedEvent getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dispatch(int i) {
        switch (MethodSwitchMap.ordinals[enums.FieldNumbers.ordinal(i)]) {
            case 1:
                return new TypedEvent();
            case 2:
                return new GeneratedMessageBuilder(DEFAULT_INSTANCE);
            case 3:
                return new MessageInfo(DEFAULT_INSTANCE, "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0000\u0000\u0001\t\u0002Ȉ\u0003Ȉ\u0004Ȉ", new Object[]{"cameraKitEventBase_", "type_", "detail_", "message_"});
            case 4:
                return DEFAULT_INSTANCE;
            case 5:
                MessageParser parser;
                if ((parser = PARSER) == null) {
                    synchronized (TypedEvent.class) {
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

    public final String getType() {
        return type_;
    }

    public final String getDetail() {
        return detail_;
    }

    public final String getMessage() {
        return message_;
    }

    /** A builder of this message (the metric encoder fills one per metric). */
    public static GeneratedMessageBuilder newBuilder() {
        return (GeneratedMessageBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static void setCameraKitEventBase(TypedEvent message, CameraKitSessionEvent value) {
        value.getClass();
        message.cameraKitEventBase_ = value;
    }

    public static void setType(TypedEvent message, String value) {
        value.getClass();
        message.type_ = value;
    }

    public static void setDetail(TypedEvent message, String value) {
        value.getClass();
        message.detail_ = value;
    }

    public static void setMessage(TypedEvent message, String value) {
        value.getClass();
        message.message_ = value;
    }
}
