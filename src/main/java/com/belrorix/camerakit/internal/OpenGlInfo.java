// Stands for the camera SDK's diagnostics OpenGlInfo message (one case of DiagnosticsReport's value); its callers set no fields.
package com.belrorix.camerakit.internal;

import enums.FieldNumbers;

public final class OpenGlInfo extends GeneratedMessageLite {

    /**
     * Shared instance with no fields set, registered with GeneratedMessageLite in the static block
     * and returned by getDefaultInstance.
     */
    private static final OpenGlInfo DEFAULT_INSTANCE;

    private static volatile MessageParser PARSER;

    static {
        OpenGlInfo instance = new OpenGlInfo();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageLite.registerDefaultInstance(OpenGlInfo.class, instance);
    }

    public static OpenGlInfo getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object handleMethod(int i) {
        // The case chosen goes through FieldNumbers.ordinal and SwitchMapHolder7's table, so which
        // request each case answers depends on that mapping, not on i directly.
        switch (SwitchMapHolder7.SWITCH_MAP[FieldNumbers.ordinal(i)]) {
            case 1:
                return new OpenGlInfo();
            case 2:
                return new WrappedMessageItem(DEFAULT_INSTANCE);
            case 3:
                return new MessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
            case 4:
                return DEFAULT_INSTANCE;
            case 5:
                // The parser is built lazily with double-checked locking: PARSER is volatile and
                // is checked again inside the class lock, so concurrent callers share one
                // ParserImpl.
                MessageParser parser = PARSER;
                if (parser == null) {
                    synchronized (OpenGlInfo.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new ParserImpl(DEFAULT_INSTANCE);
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
                // A value that maps to none of the cases is rejected.
                throw new UnsupportedOperationException();
        }
    }
}
