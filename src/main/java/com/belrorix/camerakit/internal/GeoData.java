/*
 * Protobuf-lite message with one repeated field, number 1, whose elements are StorageObject
 * messages, starting as the shared empty list. handleMethod answers the runtime's requests with a
 * new instance, a SessionRequest builder, schema info, the shared default instance or a lazily
 * created parser.
 */
package com.belrorix.camerakit.internal;

public final class GeoData
        extends GeneratedMessageLite
{
    public static final int GEO_DATA_FIELD_NUMBER = 1;
    /**
     * Volatile so that the double-checked locking in handleMethod hands other threads a fully
     * built parser.
     */
    private static volatile Parser PARSER;
    private static final GeoData DEFAULT_INSTANCE = new GeoData();
    /**
     * Starts as the shared empty list rather than null.
     */
    private ProtobufList geoData_ = ObjectArrayList.EMPTY;

    static {
        // Registration at class load lets the runtime find the default instance by class.
        GeneratedMessageLite.registerDefaultInstance(GeoData.class, DEFAULT_INSTANCE);
    }

    public static GeoData getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object handleMethod(int methodToInvoke) {
        switch (GeoDataSwitchMap.ordinalMap[enums.EnumOrdinals.ordinalOf(methodToInvoke)]) {
            case 1:
                return new GeoData();
            case 2:
                return new SessionRequest(DEFAULT_INSTANCE);
            case 3:
                // The schema names StorageObject as the element class of the repeated field.
                return new MessageSchemaInfo(DEFAULT_INSTANCE, "", new Object[]{"", StorageObject.class});
            case 4:
                return DEFAULT_INSTANCE;
            case 5:
                // The parser is checked again under the class lock so that only one is created
                // when threads race.
                Parser genericParser = PARSER;
                if (genericParser == null) {
                    synchronized (GeoData.class) {
                        genericParser = PARSER;
                        if (genericParser == null) {
                            genericParser = new DefaultMessageParser(DEFAULT_INSTANCE);
                            PARSER = genericParser;
                        }
                    }
                }
                return genericParser;
            case 6:
                return Byte.valueOf((byte) 1);
            case 7:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }
}
