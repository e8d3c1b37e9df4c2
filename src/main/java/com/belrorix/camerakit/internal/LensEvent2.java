/*
 * Holds a protocol-buffers-lite message with three fields: an embedded CameraKitSessionEvent
 * (field 1), a name (field 2) and a lens id (field 3). A single default instance is built and
 * registered when the class loads. Builders and parsers are derived from that instance. The static
 * setters write fields of the instance passed in, and dynamicMethod answers the runtime's requests
 * by kind. The getters never return null: name and lens id start as empty strings, and an unset
 * event reads as the event's default instance.
 */
package com.belrorix.camerakit.internal;

import com.belrorix.camerakit.internal.EnumSupport.FieldNumbers;

public final class LensEvent2 extends GeneratedMessageLite {
    private static final LensEvent2 DEFAULT_INSTANCE;
    private static volatile MessageParser PARSER;
    private CameraKitSessionEvent cameraKitEventBase_;
    private String name_ = "";
    private String lensId_ = "";

    public static final int CAMERA_KIT_EVENT_BASE_FIELD_NUMBER = 1;
    public static final int NAME_FIELD_NUMBER = 2;
    public static final int LENS_ID_FIELD_NUMBER = 3;

    static {
        // Registering at class load lets the runtime find the default instance by class before any
        // instance is parsed or built.
        LensEvent2 lensEvent2 = new LensEvent2();
        DEFAULT_INSTANCE = lensEvent2;
        GeneratedMessageLite.registerDefaultInstance(LensEvent2.class, lensEvent2);
    }

    public static void setCameraKitEventBase(LensEvent2 lensEvent2, CameraKitSessionEvent cameraKitSessionEvent) {
        // getClass() here only forces a NullPointerException when the message is null; setName
        // also checks the string this way.
        lensEvent2.getClass();
        lensEvent2.cameraKitEventBase_ = cameraKitSessionEvent;
    }

    public static void setName(LensEvent2 lensEvent2, String str) {
        lensEvent2.getClass();
        str.getClass();
        lensEvent2.name_ = str;
    }

    public static void setLensId(LensEvent2 lensEvent2, String str) {
        lensEvent2.getClass();
        lensEvent2.lensId_ = str;
    }

    public static LensEvent2 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static LensEvent2Builder newBuilder() {
        return (LensEvent2Builder) DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    public final Object dynamicMethod(int i) {
        // The raw kind passes through FieldNumbers.ordinalOf and the MethodKinds.KINDS table, and
        // the result picks the answer.
        switch (MethodKinds.KINDS[FieldNumbers.ordinalOf(i)]) {
            case 1:
                return new LensEvent2();
            case 2:
                return new LensEvent2Builder(DEFAULT_INSTANCE);
            case 3:
                // The field names are listed in field-number order, 1 to 3, matching the
                // FIELD_NUMBER constants.
                return new MessageInfo(DEFAULT_INSTANCE, "", new Object[]{"cameraKitEventBase_", "name_", "lensId_"});
            case 4:
                return DEFAULT_INSTANCE;
            case 5:
                // The parser is built lazily with double-checked locking; PARSER is volatile, so a
                // thread that sees it non-null also sees it fully built, and only one parser is
                // kept.
                MessageParser messageParser = PARSER;
                if (messageParser == null) {
                    synchronized (LensEvent2.class) {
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
        // Any kind that maps outside 1 to 7 is rejected.
        throw new UnsupportedOperationException();
    }

    public final CameraKitSessionEvent getCameraKitEventBase() {
        CameraKitSessionEvent cameraKitSessionEvent = this.cameraKitEventBase_;
        return cameraKitSessionEvent == null ? CameraKitSessionEvent.getDefaultInstance() : cameraKitSessionEvent;
    }

    public final String getLensId() {
        return this.lensId_;
    }

    public final String getName() {
        return this.name_;
    }
}
