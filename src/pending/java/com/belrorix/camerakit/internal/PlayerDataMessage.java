/*
 * Protobuf-lite message with one bytes field, playerData_, as field 1. The runtime calls
 * dynamicMethod with a request code, which a switch-map table turns into one of seven cases. Those
 * cases create instances and builders, describe the field layout, and return the default instance
 * and a shared parser.
 */
package com.belrorix.camerakit.internal;

import enums.FieldNumbers;

public final class PlayerDataMessage extends GeneratedMessageLite {
    private static volatile MessageParser PARSER;
    public static final int PLAYER_DATA_FIELD_NUMBER = 1;
    private static final PlayerDataMessage DEFAULT_INSTANCE = new PlayerDataMessage();
    /**
     * Starts as the empty ByteString, so an unset field reads as zero bytes.
     */
    private ByteString playerData_ = ByteString.EMPTY;

    static {
        // Registers the default instance when the class loads, so the runtime can find it by
        // class.
        GeneratedMessageLite.registerDefaultInstance(PlayerDataMessage.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int method) {
        switch (SwitchMapHolder2.switchMap[FieldNumbers.ordinalOf(method)]) {
            case 1:
                return new PlayerDataMessage();
            case 2:
                return new PlayerDataMessageBuilder(DEFAULT_INSTANCE);
            case 3:
                // Lists the field name that the runtime binds to the message's schema.
                return new MessageInfo(DEFAULT_INSTANCE, "", new Object[]{"playerData_", FormatViewModel.INSTANCE});
            case 4:
                return DEFAULT_INSTANCE;
            case 5:
                // Double-checked locking: PARSER is volatile, and the second read inside the lock
                // makes sure only one parser is created and published.
                MessageParser messageParser = PARSER;
                if (messageParser == null) {
                    synchronized (PlayerDataMessage.class) {
                        messageParser = PARSER;
                        if (messageParser == null) {
                            messageParser = new DefaultMessageParser(DEFAULT_INSTANCE);
                            PARSER = messageParser;
                        }
                    }
                }
                return messageParser;
            case 6:
                // Case 6 always answers with the byte 1.
                return (byte) 1;
            case 7:
                return null;
            default:
                // A code that maps to none of the seven cases throws
                // UnsupportedOperationException.
                throw new UnsupportedOperationException();
        }
    }
}
