/*
 * Protobuf-lite message wrapping a single nested ConnectedLensesEventBase field. The
 * generated-message machinery uses h to obtain new instances, a builder, schema info, the default
 * instance or the shared parser.
 */
package com.belrorix.camerakit.internal;

import enums.FieldNumbers;

public final class ConnectedLensesEvent2 extends GeneratedMessageLite {
    public static final int CAMERA_KIT_CONNECTED_LENSES_EVENT_BASE_FIELD_NUMBER = 1;
    private static volatile MessageParser PARSER;
    private static final ConnectedLensesEvent2 DEFAULT_INSTANCE= new ConnectedLensesEvent2();
    /**
     * Null until something assigns it; this class itself never sets it.
     */
    private ConnectedLensesEventBase cameraKitConnectedLensesEventBase_;

    @Override
    public final Object h(int i) {
        // Dispatch goes through MethodSwitchMap.ordinals and FieldNumbers.ordinal. Case numbers 1
        // to 7 select the result, and any other value throws UnsupportedOperationException.
        switch (MethodSwitchMap.ordinals[enums.FieldNumbers.ordinal(i)]) {
            case 1:
                return new ConnectedLensesEvent2();
            case 2:
                return new MessageBuilder2(DEFAULT_INSTANCE);
            case 3:
                // The single entry must match the name of the private field above.
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"cameraKitConnectedLensesEventBase_"});
            case 4:
                return DEFAULT_INSTANCE;
            case 5:
                // Double-checked locking on the volatile PARSER, so concurrent first callers end
                // up sharing one DefaultMessageParser.
                MessageParser messageParser = PARSER;
                if (messageParser == null) {
                    synchronized (ConnectedLensesEvent2.class) {
                        messageParser = PARSER;
                        if (messageParser == null) {
                            messageParser = new DefaultMessageParser(DEFAULT_INSTANCE);
                            PARSER = messageParser;
                        }
                    }
                    return messageParser;
                } else {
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

    /**
     * Used both for DEFAULT_INSTANCE and for the fresh instances returned by case 1.
     */
    public ConnectedLensesEvent2() {
    }

    static {
        registerDefaultInstance(ConnectedLensesEvent2.class, DEFAULT_INSTANCE);
    }
}
