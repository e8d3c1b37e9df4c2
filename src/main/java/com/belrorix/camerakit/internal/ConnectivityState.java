/*
 * A lite protobuf message holding one enum field, connectivity_, which is stored as a number. A
 * single default instance is created and registered when the class loads, and newBuilder and
 * dynamicMethod both work from it. setConnectivity and getConnectivityNumber translate between the
 * stored number and an outside code that equals the number plus one, with 5 standing for an
 * unrecognized value.
 */
package com.belrorix.camerakit.internal;

import enums.FieldNumbers;

public final class ConnectivityState extends GeneratedMessageLite {
    /**
     * Proto field number of connectivity_.
     */
    public static final int CONNECTIVITY_FIELD_NUMBER = 1;
    private static final ConnectivityState DEFAULT_INSTANCE;
    /**
     * Created lazily in dynamicMethod; it is volatile so the double-checked lock sees a fully
     * built parser.
     */
    private static volatile MessageParser PARSER;
    /**
     * setConnectivity only ever stores values from 0 to 3.
     */
    private int connectivity_;

    static {
        // Registering lets GeneratedMessageLite look up this default instance by class.
        ConnectivityState messageLite = new ConnectivityState();
        DEFAULT_INSTANCE = messageLite;
        GeneratedMessageLite.registerDefaultInstance(ConnectivityState.class, messageLite);
    }

    // The value is the enum constant plus one; 5 stands for an unrecognized value.
    public static void setConnectivity(ConnectivityState instance, int value) {
        // Called only for its side effect: a null instance throws a NullPointerException here,
        // before any field is touched.
        instance.getClass();
        if (value == 5) {
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }
        int number;
        // Example: value 3 stores 2. Any value outside 1 to 5, such as 0, reaches the default case
        // and throws a NullPointerException.
        switch (value) {
            case 1:
                number = 0;
                break;
            case 2:
                number = 1;
                break;
            case 3:
                number = 2;
                break;
            case 4:
                number = 3;
                break;
            default: {
                throw null;
            }
        }
        instance.connectivity_ = number;
    }

    public static ConnectivityState getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static WrappedMessage2 newBuilder() {
        return (WrappedMessage2) DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    public final Object dynamicMethod(int method) {
        // The switch index comes from mapping method through FieldNumbers and ORDINAL_MAP, and
        // each case returns the object that kind of request needs.
        switch (SwitchMapHolder7.ORDINAL_MAP[FieldNumbers.getIndex(method)]) {
            case 1:
                return new ConnectivityState();
            case 2:
                return new WrappedMessage2(ConnectivityState.DEFAULT_INSTANCE);
            case 3: {
                // The listed name must match the connectivity_ field declared above.
                Object[] fields = new Object[]{"connectivity_"};
                ConnectivityState defaultInstance = ConnectivityState.DEFAULT_INSTANCE;
                return new MessageInfo(defaultInstance, "", fields);
            }
            case 4:
                return ConnectivityState.DEFAULT_INSTANCE;
            case 5: {
                MessageParser parser = ConnectivityState.PARSER;
                // Double-checked locking: only the first caller under the class lock creates the
                // parser, and later calls return the stored one.
                if (parser == null) {
                    synchronized (ConnectivityState.class) {
                        parser = ConnectivityState.PARSER;
                        if (parser == null) {
                            parser = new DefaultMessageParser(ConnectivityState.DEFAULT_INSTANCE);
                            ConnectivityState.PARSER = parser;
                        }
                    }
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

    // Returns the stored number as enum constant plus one, or 5 when it is unrecognized.
    public final int getConnectivityNumber() {
        int n;
        // Example: a connectivity_ of 2 gives 3, while an out-of-range 7 falls to n = 0 and is
        // reported as 5.
        switch (this.connectivity_) {
            case 0:
                n = 1;
                break;
            case 1:
                n = 2;
                break;
            case 2:
                n = 3;
                break;
            case 3:
                n = 4;
                break;
            default:
                n = 0;
                break;
        }
        if (n != 0) {
            return n;
        }
        return 5;
    }
}
