/*
 * Defines a message class in the generated-lite style whose behaviour comes from dynamicMethod.
 * Each operation index is mapped through FieldNumbers.ordinal and MethodSwitchMap and returns one
 * of: a new instance, a builder, message info, the shared default instance, a lazily created
 * parser, the byte 1 or null. Any other mapping throws UnsupportedOperationException.
 */
package com.belrorix.camerakit.internal;


public final class ConfigMessage extends GeneratedMessageLite {
    /**
     * Volatile so the double-checked creation in dynamicMethod publishes a fully built parser to
     * other threads.
     */
    private static volatile MessageParser PARSER;
    private static final ConfigMessage DEFAULT_INSTANCE = new ConfigMessage();

    static {
        GeneratedMessageLite.registerDefault(ConfigMessage.class, DEFAULT_INSTANCE);
    }

    public static ConfigMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(int i) {
        switch (MethodSwitchMap.ordinals[enums.FieldNumbers.ordinal(i)]) {
            case 1:
                return new ConfigMessage();
            case 2:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 3:
                {
                    ConfigMessage configMessage = DEFAULT_INSTANCE;
                    return new MessageInfo(configMessage, "\0\0", null);
                }
            case 4:
                return DEFAULT_INSTANCE;
            case 5:
                {
                    // Reads PARSER once without locking and again under the class lock, so at most
                    // one DefaultMessageParser is ever stored.
                    MessageParser messageParser = PARSER;
                    if (messageParser == null) {
                        synchronized (ConfigMessage.class) {
                            messageParser = PARSER;
                            if (messageParser == null) {
                                messageParser = new DefaultMessageParser(DEFAULT_INSTANCE);
                                PARSER = messageParser;
                            }
                        }
                    }
                    return messageParser;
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
