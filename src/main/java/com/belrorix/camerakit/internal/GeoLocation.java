/*
 * Message type with two double fields, latitude_ and longitude_ (field numbers 1 and 2),
 * registered under a single default instance when the class loads. h(method) maps its argument
 * through FieldNumbers.forNumber and LensSwitchMap.stateMap. Depending on the case, it returns a
 * new instance, a builder over the default instance, the field layout, the default instance, or a
 * shared parser.
 */
package com.belrorix.camerakit.internal;

import enums.FieldNumbers;

public final class GeoLocation extends GeneratedMessageLite {
    private static final GeoLocation DEFAULT_INSTANCE;
    public static final int LATITUDE_FIELD_NUMBER = 1;
    public static final int LONGITUDE_FIELD_NUMBER = 2;
    private static volatile MessageParser PARSER;
    private double latitude_;
    private double longitude_;

    static {
        GeoLocation defaultInstance = new GeoLocation();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(GeoLocation.class, defaultInstance);
    }

    @Override // com.belrorix.camerakit.internal.GeneratedMessageLite
    public final Object h(int method) {
        // Case numbers are values from stateMap, not the raw argument; any mapped value outside 1
        // to 7 throws UnsupportedOperationException.
        switch (LensSwitchMap.stateMap[FieldNumbers.forNumber(method)]) {
            case 1:
                return new GeoLocation();
            case 2:
                return new MessageBuilder2(DEFAULT_INSTANCE);
            case 3:
                return new MessageInfo(DEFAULT_INSTANCE, "", new Object[]{"latitude_", "longitude_"});
            case 4:
                return DEFAULT_INSTANCE;
            case 5:
                MessageParser messageParser = PARSER;
                // Double-checked locking: the volatile PARSER is read again under the class lock,
                // so only one parser is ever created.
                if (messageParser == null) {
                    synchronized (GeoLocation.class) {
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
