// Stands for the camera SDK's named metric event message (a name and a value, with the session event base); its field numbering (declaration order) is this program's own (no maker's server is reachable).
package com.belrorix.camerakit.internal;

import com.belrorix.camerakit.internal.EnumSupport.FieldNumbers;

public final class NamedEvent extends GeneratedMessageLite {
    /**
     * The numbers follow the order of the field names listed in dynamicMethod case 3: base, name,
     * value.
     */
    public static final int CAMERA_KIT_EVENT_BASE_FIELD_NUMBER = 1;
    public static final int NAME_FIELD_NUMBER = 2;
    public static final int VALUE_FIELD_NUMBER = 3;
    private static final NamedEvent DEFAULT_INSTANCE;
    /**
     * Made lazily in dynamicMethod; volatile so other threads see the parser only once it is fully
     * built.
     */
    private static volatile MessageParser PARSER;
    private CameraKitSessionEvent cameraKitEventBase_;
    private String name_ = "";
    private String value_ = "";

    static {
        // Registered when the class loads, so the message runtime can find the default instance by
        // class.
        NamedEvent namedEvent = new NamedEvent();
        DEFAULT_INSTANCE = namedEvent;
        GeneratedMessageLite.registerDefaultInstance(NamedEvent.class, namedEvent);
    }

    public static NamedEvent getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(int i) {
        // The incoming number is mapped through FieldNumbers.ordinalOf and MethodKinds.KINDS to
        // pick a case; any kind outside 1 to 7 throws UnsupportedOperationException.
        switch (MethodKinds.KINDS[FieldNumbers.ordinalOf(i)]) {
            case 1:
                return new NamedEvent();
            case 2:
                return new GeneratedMessageBuilder(DEFAULT_INSTANCE);
            case 3:
                return new MessageInfo(DEFAULT_INSTANCE, "", new Object[]{"cameraKitEventBase_", "name_", "value_"});
            case 4:
                return DEFAULT_INSTANCE;
            case 5:
                MessageParser messageParser = PARSER;
                if (messageParser == null) {
                    // The second check, made under the class lock, stops two threads from each
                    // building a parser.
                    synchronized (NamedEvent.class) {
                        messageParser = PARSER;
                        if (messageParser == null) {
                            messageParser = new DefaultMessageParser(DEFAULT_INSTANCE);
                            PARSER = messageParser;
                        }
                    }
                }
                return messageParser;
            case 6:
                return (byte) 1;
            case 7:
                return null;
        }
        throw new UnsupportedOperationException();
    }

    public final CameraKitSessionEvent getCameraKitEventBase() {
        CameraKitSessionEvent cameraKitSessionEvent = this.cameraKitEventBase_;
        // An unset base reads as CameraKitSessionEvent's default instance, so callers never see
        // null.
        return cameraKitSessionEvent == null ? CameraKitSessionEvent.getDefaultInstance() : cameraKitSessionEvent;
    }

    public final String getName() {
        return this.name_;
    }

    public final String getValue() {
        return this.value_;
    }

    /** A builder of this message (the metric encoder fills one per metric). */
    public static GeneratedMessageBuilder newBuilder() {
        // The cast relies on createBuilder returning the GeneratedMessageBuilder built in case 2.
        return (GeneratedMessageBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static void setCameraKitEventBase(NamedEvent message, CameraKitSessionEvent value) {
        // getClass() throws NullPointerException on null before the field is touched; the setters
        // are static and take the message to change.
        value.getClass();
        message.cameraKitEventBase_ = value;
    }

    public static void setName(NamedEvent message, String value) {
        value.getClass();
        message.name_ = value;
    }

    public static void setValue(NamedEvent message, String value) {
        value.getClass();
        message.value_ = value;
    }
}
