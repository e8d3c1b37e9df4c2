// Stands for the camera SDK's diagnostics DisplayInfo message (one case of DiagnosticsReport's value); its callers set no fields.
package com.belrorix.camerakit.internal;

import enums.FieldNumbers;

public final class DisplayInfo extends GeneratedMessageLite {

    /**
     * The single shared empty instance, built and registered with GeneratedMessageLite under
     * DisplayInfo.class in the static block below.
     */
    private static final DisplayInfo DEFAULT_INSTANCE;

    /**
     * Built lazily by the parser case of handleMethod. It is volatile so that the double-checked
     * lock publishes a fully built parser to other threads.
     */
    private static volatile MessageParser PARSER;

    static {
        DisplayInfo instance = new DisplayInfo();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageLite.registerDefaultInstance(DisplayInfo.class, instance);
    }

    public static DisplayInfo getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object handleMethod(int i) {
        // Maps i through FieldNumbers.ordinal and SwitchMapHolder7; any result outside 1 to 7
        // throws UnsupportedOperationException.
        switch (SwitchMapHolder7.SWITCH_MAP[FieldNumbers.ordinal(i)]) {
            case 1:
                return new DisplayInfo();
            case 2:
                return new WrappedMessageItem(DEFAULT_INSTANCE);
            case 3:
                // The message info has an empty schema string and no field objects, so the message
                // declares no fields.
                return new MessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
            case 4:
                return DEFAULT_INSTANCE;
            case 5:
                MessageParser parser = PARSER;
                // The second read inside the lock stops two threads that both saw null from each
                // building a parser.
                if (parser == null) {
                    synchronized (DisplayInfo.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new ParserImpl(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case 6:
                // Returns 1, reporting the message as always initialized, since it has no fields
                // to check.
                return (byte) 1;
            case 7:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }
}
