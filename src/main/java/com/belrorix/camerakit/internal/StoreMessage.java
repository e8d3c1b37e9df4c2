/*
 * Protocol-buffer style message with a single byte-string field named store_. A builder comes from
 * newBuilder, and the runtime uses h with a method code to obtain new instances, builders, the
 * field layout, the default instance or the shared parser.
 */
package com.belrorix.camerakit.internal;

import enums.FieldNumbers;

public final class StoreMessage extends GeneratedMessageLite {
    private static volatile MessageParser PARSER;
    public static final int STORE_FIELD_NUMBER = 1;
    private static final StoreMessage DEFAULT_INSTANCE = new StoreMessage();
    /**
     * Defaults to ByteString.EMPTY, so an unset store is never null.
     */
    private ByteString store_ = ByteString.EMPTY;

    static {
        GeneratedMessageLite.j(StoreMessage.class, DEFAULT_INSTANCE);
    }

    public static void setStore(StoreMessage message, CacheStore store) {
        // Calling getClass makes a null message throw NullPointerException before the assignment
        // runs; the store argument itself is not checked.
        message.getClass();
        message.store_ = store;
    }
    
    public static StoreBuilder newBuilder() {
        // The builder is created from the default instance and cast to StoreBuilder, the same type
        // that h returns for case 2.
        return (StoreBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public final Object h(int method) {
        switch (MethodSwitchMap.ordinals[enums.FieldNumbers.ordinal(method)]) {
            case 1:
                return new StoreMessage();
            case 2:
                return new StoreBuilder(DEFAULT_INSTANCE);
            case 3:
                Object[] objects = new Object[1];
                objects[0] = "store_";
                return new MessageInfo(DEFAULT_INSTANCE, "", objects);
            case 4:
                return DEFAULT_INSTANCE;
            case 5:
                // The volatile read, the lock and the second read ensure that only one parser is
                // ever published, even when several threads call at once.
                MessageParser messageParser = PARSER;
                if (messageParser == null) {
                    synchronized (StoreMessage.class) {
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
}
