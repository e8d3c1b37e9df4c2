// Stands for the SDK's property event message; its field numbering (declaration order) is this program's own (no maker's server is reachable).
package com.belrorix.camerakit.internal;

public final class PropertyEvent extends GeneratedMessageLite {
    public static final int CAMERA_KIT_EVENT_BASE_FIELD_NUMBER = 1;
    public static final int NAME_FIELD_NUMBER = 2;
    public static final int VALUE_FIELD_NUMBER = 3;
    public static final int PROPERTY_KEY_FIELD_NUMBER = 4;
    public static final int PROPERTY_VALUE_FIELD_NUMBER = 5;
    private static final PropertyEvent DEFAULT_INSTANCE;
    private static volatile MessageParser PARSER;
    private CameraKitSessionEvent cameraKitEventBase_;
    private String name_ = "";
    private String value_ = "";
    private String propertyKey_ = "";
    private String propertyValue_ = "";

    static {
        GeneratedMessageLite.registerDefaultInstance(PropertyEvent.class, DEFAULT_INSTANCE = new PropertyEvent());
    }

    public static PropertyEvent getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dispatch(int i) {
        switch (MethodSwitchMap.ordinals[enums.FieldNumbers.ordinal(i)]) {
            case 1:
                return new PropertyEvent();
            case 2:
                return new GeneratedMessageBuilder(DEFAULT_INSTANCE);
            case 3:
                return new MessageInfo(DEFAULT_INSTANCE, "\u0000\u0005\u0000\u0000\u0001\u0005\u0005\u0000\u0000\u0000\u0001\t\u0002Ȉ\u0003Ȉ\u0004Ȉ\u0005Ȉ", new Object[]{"cameraKitEventBase_", "name_", "value_", "propertyKey_", "propertyValue_"});
            case 4:
                return DEFAULT_INSTANCE;
            case 5:
                MessageParser parser;
                if ((parser = PARSER) == null) {
                    synchronized (PropertyEvent.class) {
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

    public final String getName() {
        return name_;
    }

    public final String getValue() {
        return value_;
    }

    public final String getPropertyKey() {
        return propertyKey_;
    }

    public final String getPropertyValue() {
        return propertyValue_;
    }

    /** A builder of this message (the metric encoder fills one per metric). */
    public static GeneratedMessageBuilder newBuilder() {
        return (GeneratedMessageBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static void setCameraKitEventBase(PropertyEvent message, CameraKitSessionEvent value) {
        value.getClass();
        message.cameraKitEventBase_ = value;
    }

    public static void setName(PropertyEvent message, String value) {
        value.getClass();
        message.name_ = value;
    }

    public static void setValue(PropertyEvent message, String value) {
        value.getClass();
        message.value_ = value;
    }

    public static void setPropertyKey(PropertyEvent message, String value) {
        value.getClass();
        message.propertyKey_ = value;
    }

    public static void setPropertyValue(PropertyEvent message, String value) {
        value.getClass();
        message.propertyValue_ = value;
    }
}
