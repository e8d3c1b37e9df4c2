/*
 * Protobuf-lite style message holding one string field, number 1. A single static default instance
 * backs registration, builders and a lazily created parser.
 */
package com.belrorix.camerakit.internal;


public final class DisplayNameMessage extends GeneratedMessageLite {
    public static final int DISPLAY_NAME_FIELD_NUMBER = 1;
    private static final DisplayNameMessage DEFAULT_INSTANCE;
    private static volatile MessageParser PARSER;
    /**
     * Starts as the empty string, so an unset name never reads as null.
     */
    private String displayName_ = "";

    static {
        DisplayNameMessage displayNameMessage = new DisplayNameMessage();
        DEFAULT_INSTANCE = displayNameMessage;
        GeneratedMessageLite.registerDefaultInstance(DisplayNameMessage.class, displayNameMessage);
    }

    @Override
    public final Object dynamicMethod(int methodToInvoke) {
        // The request code passes through FieldNumbers and MethodSwitchMap first, so the case
        // numbers are table entries and not the raw argument. Codes that do not map to a case
        // throw UnsupportedOperationException.
        switch (MethodSwitchMap.ordinals[enums.FieldNumbers.ordinal(methodToInvoke)]) {
            case 1:
                return new DisplayNameMessage();
            case 2:
                return new SessionRequest(DEFAULT_INSTANCE);
            case 3:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"displayName_"});
            case 4:
                return DEFAULT_INSTANCE;
            case 5:
                // The volatile read skips the lock once PARSER exists. The second read under the
                // class lock stops two threads from each building a parser.
                MessageParser parser = PARSER;
                if (parser == null) {
                    synchronized (DisplayNameMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultMessageParser(DEFAULT_INSTANCE);
                            PARSER = parser;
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
}
