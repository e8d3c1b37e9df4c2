/*
 * Message type on GeneratedMessageLite with two string fields: locationId as field 1 and
 * localTimestamp as field 2. One default instance is created and registered with the base class at
 * class load. parseFrom parses bytes against it. h answers the base class's numbered requests with
 * new instances, a SessionRequest, field info, the default instance or a lazily shared parser.
 */
package com.belrorix.camerakit.internal;

import enums.FieldNumbers;

public final class LocationInfo extends GeneratedMessageLite {

    public static final int LOCALTIMESTAMP_FIELD_NUMBER = 2;
    public static final int LOCATIONID_FIELD_NUMBER = 1;
    private static final LocationInfo DEFAULT_INSTANCE;
    private static volatile MessageParser PARSER;
    private String locationId_ = "";
    private String localTimestamp_ = "";

    static {
        LocationInfo defaultInstance = new LocationInfo();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.j(LocationInfo.class, defaultInstance);
    }

    public static LocationInfo parseFrom(byte[] bytes) {
        return (LocationInfo) GeneratedMessageLite.f(DEFAULT_INSTANCE, bytes);
    }

    public static LocationInfo getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object h(int methodId) {
        // methodId is turned into a FieldNumbers ordinal and then remapped through
        // MethodSwitchMap.ordinals, so the case labels are that map's values, not methodId; any
        // other value reaches default and throws.
        switch (MethodSwitchMap.ordinals[enums.FieldNumbers.ordinal(methodId)]) {
            case 1: {
                return new LocationInfo();
            }
            case 2: {
                return new SessionRequest(DEFAULT_INSTANCE);
            }
            case 3: {
                return new MessageInfo(DEFAULT_INSTANCE, "", new Object[] { "locationId_", "localTimestamp_" });
            }
            case 4: {
                return DEFAULT_INSTANCE;
            }
            case 5: {
                MessageParser defaultMessageParser = PARSER;
                // Double-checked creation: the volatile PARSER is read once into a local and
                // rechecked under the class lock, so concurrent first calls create only one parser
                // and later calls skip the lock.
                if (defaultMessageParser == null) {
                    synchronized (LocationInfo.class) {
                        defaultMessageParser = LocationInfo.PARSER;
                        if (defaultMessageParser == null) {
                            defaultMessageParser = new DefaultMessageParser(LocationInfo.DEFAULT_INSTANCE);
                            LocationInfo.PARSER = defaultMessageParser;
                        }
                    }
                }
                return defaultMessageParser;
            }
            case 6: {
                return (byte) 1;
            }
            case 7: {
                return null;
            }
            default: {
                throw new UnsupportedOperationException();
            }
        }
    }
}
