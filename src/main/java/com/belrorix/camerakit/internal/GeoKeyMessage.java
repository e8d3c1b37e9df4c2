/*
 * Lite protobuf message with a single geoKey_ field and a shared default instance. dynamicMethod
 * is the hook GeneratedMessageLite calls for each operation. MethodSwitchMap turns the requested
 * operation into a case number, which yields a new instance, a builder, the message info, the
 * default instance, a lazily built parser, or an initialization flag. parseFrom goes through the
 * default instance, which the static block registers when the class loads.
 */
package com.belrorix.camerakit.internal;

import enums.FieldNumbers;

public final class GeoKeyMessage extends GeneratedMessageLite {
    public static final int GEO_KEY_FIELD_NUMBER = 1;
    private static final GeoKeyMessage DEFAULT_INSTANCE = new GeoKeyMessage();
    /**
     * Volatile so the double-checked creation in dynamicMethod publishes a fully built parser to
     * other threads.
     */
    private static volatile MessageParser PARSER;
    private GeoKey geoKey_;

    static {
        // Registration must happen when the class initializes, before GeneratedMessageLite looks
        // up this type's default instance.
        GeneratedMessageLite.registerDefaultInstance(GeoKeyMessage.class, DEFAULT_INSTANCE);
    }

    public static GeoKeyMessage parseFrom(byte[] data) {
        // parsePartialFrom does not enforce required-field initialization on the result.
        return (GeoKeyMessage) GeneratedMessageLite.parsePartialFrom(DEFAULT_INSTANCE, data);
    }

    public static GeoKeyMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override // com.belrorix.camerakit.internal.GeneratedMessageLite
    public final Object dynamicMethod(int i) {
        // The operation code is first converted to an enum ordinal, then to the case number used
        // below; any unmapped operation falls to the default branch and throws.
        switch (MethodSwitchMap.ordinals[enums.FieldNumbers.ordinal(i)]) {
            case 1:
                return new GeoKeyMessage();
            case 2:
                return new SessionRequest(DEFAULT_INSTANCE);
            case 3:
                return new MessageInfo(
                        DEFAULT_INSTANCE,
                        "",
                        new Object[] {
                                "",
                        });
            case 4:
                return DEFAULT_INSTANCE;
            case 5:
                // Fast path without locking; the synchronized block re-reads PARSER so at most one
                // parser is stored even when threads race.
                MessageParser parser = PARSER;
                if (parser != null) {
                    return parser;
                }
                synchronized (GeoKeyMessage.class) {
                    parser = PARSER;
                    if (parser == null) {
                        parser = new DefaultMessageParser(DEFAULT_INSTANCE);
                        PARSER = parser;
                    }
                }
                return parser;
            case 6:
                // Returning 1 reports the message as initialized.
                return (byte) 1;
            case 7:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }
}
