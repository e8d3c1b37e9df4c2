/*
 * Protobuf-lite message with an int label as field 1 and a filterValue list as field 2, which
 * starts as PackedIntList.EMPTY. A shared default instance is registered when the class loads.
 * dynamicMethod maps the requested method through FieldNumbers.ordinal and MethodSwitchMap to
 * cases 1 to 7, and any other case throws UnsupportedOperationException.
 */
package com.belrorix.camerakit.internal;

import enums.FieldNumbers;

public final class LabelFilter extends GeneratedMessageLite {
    public static final int FILTER_VALUE_FIELD_NUMBER = 2;
    public static final int LABEL_FIELD_NUMBER = 1;
    private static volatile MessageParser PARSER;
    private static final LabelFilter DEFAULT_INSTANCE = new LabelFilter();
    private int label_ = 0;
    private int filterValueMemoizedSerializedSize = -1;
    private Renderable filterValue_ = PackedIntList.EMPTY;

    static {
        GeneratedMessageLite.registerDefaultInstance(LabelFilter.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int method) {
        switch (MethodSwitchMap.ordinals[FieldNumbers.ordinal(method)]) {
            case 1:
                return new LabelFilter();
            case 2:
                return new SessionRequest(DEFAULT_INSTANCE);
            case 3:
                return new MessageInfo(DEFAULT_INSTANCE, "", new Object[]{"label_", "filterValue_"});
            case 4:
                return DEFAULT_INSTANCE;
            case 5:
                // The parser is created lazily with double-checked locking. PARSER is volatile, so
                // a thread that reads it as non-null sees a fully built parser. The second read
                // inside the lock stops two racing threads from each creating and storing their
                // own parser.
                MessageParser parser = PARSER;
                if (parser == null) {
                    synchronized (LabelFilter.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultMessageParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case 6:
                return Byte.valueOf((byte) 1);
            case 7:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }
}
