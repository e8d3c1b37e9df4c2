/*
 * Lite protocol message whose field 1 is a session event base and whose field 2 is a lens id
 * string; instances and builders come from one shared default instance. The static setters write
 * the fields directly. dynamicMethod answers the base class's per-operation requests: new
 * instances, builders, schema info, the default instance and a lazily built parser.
 */
package com.belrorix.camerakit.internal;

public final class LensEvent extends GeneratedMessageLite {
    public static final int CAMERA_KIT_EVENT_BASE_FIELD_NUMBER = 1;
    private static final LensEvent DEFAULT_INSTANCE;
    public static final int LENS_ID_FIELD_NUMBER = 2;
    private static volatile MessageParser PARSER;
    private CameraKitSessionEvent cameraKitEventBase_;
    private String lensId_ = "";

    static {
        // Registered with the base class under LensEvent.class during class initialisation, before
        // any builder or parser can use it.
        LensEvent defaultInstance = new LensEvent();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(LensEvent.class, defaultInstance);
    }

    public static void setCameraKitEventBase(LensEvent lensEvent, CameraKitSessionEvent cameraKitSessionEvent) {
        // getClass() serves only as a null check on the message. The event itself may be null, and
        // the getter then returns the default instance.
        lensEvent.getClass();
        lensEvent.cameraKitEventBase_ = cameraKitSessionEvent;
    }

    public static void setLensId(LensEvent lensEvent, String str) {
        lensEvent.getClass();
        str.getClass();
        lensEvent.lensId_ = str;
    }

    public static LensEvent getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static ComponentWrapper newBuilder() {
        return (ComponentWrapper) DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    public final Object dynamicMethod(int i) {
        switch (MethodSwitchMap.ordinals[enums.FieldNumbers.ordinal(i)]) {
            case 1:
                return new LensEvent();
            case 2:
                return new ComponentWrapper(DEFAULT_INSTANCE);
            case 3:
                // Field names are listed in field-number order: field 1, then field 2.
                Object[] objArr = new Object[]{"cameraKitEventBase_", "lensId_"};
                return new MessageSchemaInfo(DEFAULT_INSTANCE, "", objArr);
            case 4:
                return DEFAULT_INSTANCE;
            case 5:
                // Double-checked lazy creation. PARSER is volatile, so a parser published inside
                // the lock is seen fully built by threads that skip the lock.
                MessageParser messageParser = PARSER;
                if (messageParser == null) {
                    synchronized (LensEvent.class) {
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
}
