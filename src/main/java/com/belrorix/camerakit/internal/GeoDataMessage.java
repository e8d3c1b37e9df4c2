/*
 * Lite protobuf message whose instance creation, default-instance lookup and parser lookup all go
 * through dynamicMethod. A static block builds the shared default instance and registers it with
 * GeneratedMessageLite when the class is initialised, before dynamicMethod can be called.
 */
package com.belrorix.camerakit.internal;

public final class GeoDataMessage extends GeneratedMessageLite {
    private static final GeoDataMessage DEFAULT_INSTANCE;
    public static final int GEO_DATA_FIELD_NUMBER = 1;
    private static volatile MessageParser PARSER;
    private StorageObject geoData_;

    public static GeoDataMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(int i) {
        // The incoming int is mapped through FieldNumbers and MethodSwitchMap to a case number, so
        // the cases follow that table and not the raw argument.
        switch (MethodSwitchMap.ordinals[enums.FieldNumbers.ordinal(i)]) {
            case 1:
                return new GeoDataMessage();
            case 2:
                return new SessionRequest(DEFAULT_INSTANCE);
            case 3:
                return new MessageInfo(DEFAULT_INSTANCE, "", new Object[]{""});
            case 4:
                return DEFAULT_INSTANCE;
            case 5:
                // Uses double-checked locking. PARSER is volatile, so a thread that sees it
                // non-null sees a fully built parser, and the lock ensures only one parser is
                // created.
                MessageParser parser = PARSER;
                if (parser == null) {
                    synchronized (GeoDataMessage.class) {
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

    static {
        GeoDataMessage geoDataMessage = new GeoDataMessage();
        DEFAULT_INSTANCE = geoDataMessage;
        GeneratedMessageLite.registerDefaultInstance(GeoDataMessage.class, geoDataMessage);
    }
}
