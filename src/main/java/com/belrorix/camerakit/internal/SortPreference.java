/*
 * Protobuf-lite message with two int fields, sortType as field 1 and order as field 2. The static
 * block registers a shared default instance, and dynamicMethod answers the runtime's generic
 * requests with a new instance, a builder, field info, that default instance, a lazily built
 * parser or fixed constants.
 */
package com.belrorix.camerakit.internal;

import enums.FieldNumbers;

public final class SortPreference extends GeneratedMessageLite {

    public static final int ORDER_FIELD_NUMBER = 2;
    public static final int SORT_TYPE_FIELD_NUMBER = 1;
    private static final SortPreference DEFAULT_INSTANCE = new SortPreference();
    /**
     * Volatile so a parser built by one thread is seen fully built by others.
     */
    private static volatile MessageParser PARSER;
    private int order_;
    private int sortType_;

    static {
        GeneratedMessageLite.registerDefaultInstance(SortPreference.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int method) {
        // method is mapped through FieldNumbers.indexOf and DynamicMethodSwitchMap to cases 1 to
        // 7; anything else throws UnsupportedOperationException.
        switch (DynamicMethodSwitchMap.indices[FieldNumbers.indexOf(method)]) {
            case 1:
                return new SortPreference();
            case 2:
                return new MessageBuilder2(DEFAULT_INSTANCE);
            case 3: {
                // Names are given in field-number order and must match the backing fields below.
                Object[] fieldNames = {"sortType_", "order_"};
                return new MessageInfo(DEFAULT_INSTANCE, "", fieldNames);
            }
            case 4:
                return DEFAULT_INSTANCE;
            case 5:
                // Lock-free fast path; the synchronized block re-checks PARSER so concurrent first
                // callers still create only one parser.
                MessageParser messageParser = PARSER;
                if (messageParser != null) {
                    return messageParser;
                }
                synchronized (SortPreference.class) {
                    MessageParser defaultMessageParser = PARSER;
                    messageParser = defaultMessageParser;
                    if (defaultMessageParser == null) {
                        DefaultMessageParser messageParser2 = new DefaultMessageParser(DEFAULT_INSTANCE);
                        messageParser = messageParser2;
                        PARSER = messageParser2;
                    }
                }
                return messageParser;
            case 6:
                // Cases 6 and 7 answer with constants, byte 1 and null, the same for every
                // instance.
                return (byte) 1;
            case 7:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }
}
