// Stands for the SDK's privacy config request message: the blocking config call sends its default instance, with no fields.
package com.belrorix.camerakit.internal;

public final class ConfigRequest extends GeneratedMessageLite {
    private static final ConfigRequest DEFAULT_INSTANCE;
    private static volatile MessageParser PARSER;

    static {
        GeneratedMessageLite.registerDefaultInstance(ConfigRequest.class, DEFAULT_INSTANCE = new ConfigRequest());
    }

    public static ConfigRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dispatch(int i) {
        switch (MethodSwitchMap.ordinals[enums.FieldNumbers.ordinal(i)]) {
            case 1:
                return new ConfigRequest();
            case 2:
                return new GeneratedMessageBuilder(DEFAULT_INSTANCE);
            case 3:
                return new MessageInfo(DEFAULT_INSTANCE, "\u0000\u0000", new Object[0]);
            case 4:
                return DEFAULT_INSTANCE;
            case 5:
                MessageParser parser;
                if ((parser = PARSER) == null) {
                    synchronized (ConfigRequest.class) {
                        if ((parser = PARSER) == null) {
                            PARSER = parser = new DefaultMessageParser(DEFAULT_INSTANCE);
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
