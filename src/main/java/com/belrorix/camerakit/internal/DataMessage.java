/*
 * Protobuf-lite message with a single bytes field, data_, under field number 1. A static
 * initializer creates the default instance and registers it with GeneratedMessageLite. h maps the
 * runtime's method request, through FieldNumbers.indexOf and a switch map, to the new-instance,
 * builder, schema-info, default-instance and parser cases. The parser is created lazily and shared
 * by all callers.
 */
package com.belrorix.camerakit.internal;

import enums.FieldNumbers;

public final class DataMessage extends GeneratedMessageLite {
    public static final int DATA_FIELD_NUMBER = 1;
    private static final DataMessage DEFAULT_INSTANCE;
    private static volatile MessageParser PARSER;
    /**
     * Starts as the empty ByteString, so an unset field reads as empty rather than null.
     */
    private ByteString data_ = ByteString.EMPTY;

    static {
        DataMessage dataMessage = new DataMessage();
        DEFAULT_INSTANCE = dataMessage;

        GeneratedMessageLite.registerDefaultInstance(
                DataMessage.class, dataMessage);
    }

    public static void setData(DataMessage message, CacheStore value) {
        // Assigns a CacheStore directly into the ByteString field, which compiles only because
        // CacheStore is a ByteString type.
        message.data_ = value;
    }

    public static WrapperConfig newBuilder() {
        return (WrapperConfig) DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    public final Object h(int i) {

        switch (ProcessingPurposeSwitchMap.purposeOrdinals[FieldNumbers.indexOf(i)]) {
            case 1:
                return new DataMessage();

            case 2:
                return  new WrapperConfig(DEFAULT_INSTANCE);
            case 3:
                return new MessageInfo(DEFAULT_INSTANCE, "", new Object[]{"data_"});
            case 4:
                return DEFAULT_INSTANCE;
            case 5:
                MessageParser messageParser = PARSER;

                // Double-checked locking: PARSER is volatile and is re-read under the class lock,
                // so only one parser is ever published.
                if (messageParser == null) {
                    synchronized (DataMessage.class) {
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
                // Any request ordinal outside 1 to 7 is rejected.
                throw new UnsupportedOperationException();
        }
    }
}
