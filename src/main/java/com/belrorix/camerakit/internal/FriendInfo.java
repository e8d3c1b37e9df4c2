/*
 * Declares a message type with one shared default instance, which is registered with
 * GeneratedMessageLite when the class initializes. dynamicMethod answers the base class's requests
 * by number. Depending on the mapped case it returns a new instance, a SessionRequest over the
 * default, a MessageInfo with an empty object array, the default itself, a lazily made parser, the
 * byte 1, or null.
 */
package com.belrorix.camerakit.internal;

/**
 * A nested message that its holder carries as a whole; the code reads none of its fields.
 */
public final class FriendInfo extends GeneratedMessageLite {
    private static final FriendInfo DEFAULT_INSTANCE = new FriendInfo();
    private static volatile MessageParser PARSER;

    static {
        GeneratedMessageLite.registerDefaultInstance(FriendInfo.class, DEFAULT_INSTANCE);
    }

    public static FriendInfo getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(int i) {
        switch (MethodSwitchMap.ordinals[enums.FieldNumbers.ordinal(i)]) {
            case 1:
                return new FriendInfo();
            case 2:
                return new SessionRequest(DEFAULT_INSTANCE);
            case 3:
                return new MessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
            case 4:
                return DEFAULT_INSTANCE;
            case 5:
                MessageParser parser = PARSER;
                if (parser == null) {
                    // Double-checked locking on the volatile PARSER: threads that race here still
                    // share one DefaultMessageParser.
                    synchronized (FriendInfo.class) {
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
