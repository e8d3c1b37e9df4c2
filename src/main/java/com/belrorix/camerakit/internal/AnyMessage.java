/*
 * Protobuf-lite message with a string type URL (field 1) and a byte-string value (field 2). Static
 * setters write these fields on a given instance and the getters read them back. handleMethod
 * answers the runtime's requests for a new instance, a DelegatingWrapper builder, schema info, the
 * shared default instance or a lazily created parser.
 */
package com.belrorix.camerakit.internal;

public final class AnyMessage
        extends GeneratedMessageLite
{
    /**
     * Created lazily in handleMethod. It is volatile so that the double-checked locking there
     * hands other threads a fully built parser.
     */
    private static volatile Parser PARSER;
    public static final int TYPE_URL_FIELD_NUMBER = 1;
    public static final int VALUE_FIELD_NUMBER = 2;
    private static final AnyMessage DEFAULT_INSTANCE = new AnyMessage();
    private String typeUrl_ = "";
    private ByteString value_ = ByteString.EMPTY;

    public static void setValue(AnyMessage message, CacheStore value) {
        // message.getClass() throws NullPointerException for a null message before any field is
        // written.
        message.getClass();
        message.value_ = value;
    }

    public static void setTypeUrl(AnyMessage message, String typeUrl) {
        message.getClass();
        message.typeUrl_ = typeUrl;
    }
    static {
        // Registering the default instance when the class loads lets the protobuf runtime look it
        // up by class.
        GeneratedMessageLite.registerDefaultInstance(AnyMessage.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object handleMethod(int methodToInvoke) {
        // The runtime's method code is mapped through an ordinal table to cases 1 to 7. Any other
        // result throws UnsupportedOperationException.
        switch (AnyMessageSwitchMap.ordinalMap[enums.EnumOrdinals.ordinalOf(methodToInvoke)]) {
            case 1:
                return new AnyMessage();
            case 2:
                return new DelegatingWrapper(DEFAULT_INSTANCE);
            case 3:
                // The names list tells the schema which Java fields back the message, in
                // field-number order.
                return new MessageSchemaInfo(DEFAULT_INSTANCE, "", new Object[]{"typeUrl_", "value_"});
            case 4:
                return DEFAULT_INSTANCE;
            case 5:
                // The parser is read once into a local, then checked again under the class lock,
                // so only one parser is created even when threads race.
                Parser genericParser = PARSER;
                if (genericParser == null) {
                    synchronized (AnyMessage.class) {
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

    public static DelegatingWrapper newBuilder() {
        // The cast relies on case 2 of handleMethod building a DelegatingWrapper around the
        // default instance.
        return (DelegatingWrapper) DEFAULT_INSTANCE.createBuilder();
    }

    public final String getTypeUrl() {
        return this.typeUrl_;
    }

    public final ByteString getValue() {
        return this.value_;
    }
}
