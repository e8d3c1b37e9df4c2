/*
 * Defines a lite protobuf message with two string fields, url as field 1 and checksum as field 2,
 * both starting empty. A static block registers the shared default instance with the runtime.
 * dynamicMethod answers the runtime's requests by ordinal, returning one of several objects: a new
 * instance, a builder, the field-layout info, the default instance or a lazily built parser.
 */
package com.belrorix.camerakit.internal;

public final class ChecksummedUrl extends GeneratedMessageLite {
    public static final int CHECKSUM_FIELD_NUMBER = 2;
    private static final ChecksummedUrl DEFAULT_INSTANCE = new ChecksummedUrl();
    private static volatile MessageParser PARSER;
    public static final int URL_FIELD_NUMBER = 1;
    private String url_ = "";
    private String checksum_ = "";

    static {
        GeneratedMessageLite.registerDefaultInstance(ChecksummedUrl.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int i) {
        switch (MethodSwitchMap.ordinals[enums.FieldNumbers.ordinal(i)]) {
            case 1:
                return new ChecksummedUrl();
            case 2:
                return new RequestBuilder(DEFAULT_INSTANCE);
            case 3:
                // Field names are listed in field-number order, url_ for 1 and checksum_ for 2,
                // matching the FIELD_NUMBER constants.
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"url_", "checksum_"});
            case 4:
                return DEFAULT_INSTANCE;
            case 5:
                // Double-checked locking: the volatile PARSER is read once outside the lock and
                // again inside, so racing threads create only one DefaultMessageParser.
                MessageParser parser = PARSER;
                if (parser == null) {
                    synchronized (ChecksummedUrl.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultMessageParser(DEFAULT_INSTANCE);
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
                throw new UnsupportedOperationException();
        }
    }
}
