/*
 * A message with two string fields: lensId_ has field number 1 and groupId_ has field number 2. A
 * shared default instance is registered when the class loads. All generated operations are served
 * by dynamicMethod, which returns new instances, builders, field metadata, the default instance or
 * a lazily created parser, depending on the requested operation.
 */
package com.belrorix.camerakit.internal;

public final class LensSelectionMessage extends GeneratedMessageLite {
    public static final int GROUP_ID_FIELD_NUMBER = 2;
    public static final int LENS_ID_FIELD_NUMBER = 1;
    /**
     * PARSER is volatile so that the double-checked creation in dynamicMethod publishes a fully
     * built parser to other threads.
     */
    private static volatile MessageParser PARSER;
    private static final LensSelectionMessage DEFAULT_INSTANCE = new LensSelectionMessage();
    private String lensId_ = "";
    private String groupId_ = "";

    static {
        GeneratedMessageLite.registerDefaultInstance(LensSelectionMessage.class, DEFAULT_INSTANCE);
    }

    /**
     * Calling getClass on both arguments throws a NullPointerException for a null message or value
     * before any field changes.
     */
    public static void setLensId(LensSelectionMessage message, String value) {
        message.getClass();
        value.getClass();
        message.lensId_ = value;
    }

    public static void setGroupId(LensSelectionMessage message, String value) {
        message.getClass();
        value.getClass();
        message.groupId_ = value;
    }

    public static LensSelectionMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static LensSelectionMessageBuilder newBuilder() {
        return (LensSelectionMessageBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    public final Object dynamicMethod(int method) {
        // The case is chosen by the switch-map entry for the method's ordinal. Any ordinal not
        // mapped to cases 1 to 7 throws UnsupportedOperationException.
        switch (MethodSwitchMap.ordinals[enums.IntEnums.ordinal(method)]) {
            case 1:
                return new LensSelectionMessage();
            case 2:
                return new LensSelectionMessageBuilder(DEFAULT_INSTANCE);
            case 3:
                {
                    // The field names are listed in field-number order, lensId_ (1) before
                    // groupId_ (2).
                    Object[] args = {"lensId_", "groupId_"};
                    LensSelectionMessage defaultInstance = DEFAULT_INSTANCE;
                    return new MessageInfo(defaultInstance, "", args);
                }
            case 4:
                return DEFAULT_INSTANCE;
            case 5:
                {
                    // The first read avoids locking once the parser exists. The second read under
                    // the class lock makes concurrent first callers share one
                    // DefaultMessageParser.
                    MessageParser parser = PARSER;
                    if (parser == null) {
                        MessageParser parser2;
                        synchronized (LensSelectionMessage.class) {
                            parser2 = PARSER;
                            if (parser2 == null) {
                                parser2 = new DefaultMessageParser(DEFAULT_INSTANCE);
                                PARSER = parser2;
                            }
                        }
                        return parser2;
                    }
                    return parser;
                }
            case 6:
                return (byte) 1;
            case 7:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }
}
