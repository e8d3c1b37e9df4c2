/*
 * Lite protocol message with a repeated locations_ list (field 1) and two Circle fields,
 * activeLure_ (field 2) and closestLure_ (field 3). All generated behaviour goes through
 * dynamicMethod, which maps the requested method through MethodSwitchMap to a case. Depending on
 * the case it returns a fresh message, a SessionRequest over the default instance, the schema
 * MessageInfo, the default instance itself, or a parser that is built once and then shared.
 */
package com.belrorix.camerakit.internal;


public final class NearbyLuresMessage extends GeneratedMessageLite {
    public static final int ACTIVE_LURE_FIELD_NUMBER = 2;
    public static final int CLOSEST_LURE_FIELD_NUMBER = 3;
    public static final int LOCATIONS_FIELD_NUMBER = 1;
    /**
     * Single shared default instance, also the template for the builder, the schema and the
     * parser.
     */
    private static final NearbyLuresMessage DEFAULT_INSTANCE;
    /**
     * volatile so a parser published by one thread is seen fully built by threads reading it
     * outside the lock.
     */
    private static volatile MessageParser PARSER;
    private Circle activeLure_;
    private Circle closestLure_;
    private ProtobufList locations_;

    static {
        DEFAULT_INSTANCE = new NearbyLuresMessage();
        GeneratedMessageLite.registerDefaultInstance(NearbyLuresMessage.class, DEFAULT_INSTANCE);
    }

    public NearbyLuresMessage() {
        // Starts as the shared empty list, so locations_ is never null on a new message.
        this.locations_ = ObjectArrayList.EMPTY;
    }

    @Override
    public final Object dynamicMethod(int method) {
        Object obj;
        // The int is first turned into an enum ordinal and then into a case number, so the cases
        // follow MethodSwitchMap and not the raw argument.
        switch (MethodSwitchMap.ordinals[enums.FieldNumbers.ordinal(method)]) {
            case 1: {
                return new NearbyLuresMessage();
            }
            case 2: {
                return new SessionRequest(NearbyLuresMessage.DEFAULT_INSTANCE);
            }
            case 3: {
                // Field names appear in the same order as field numbers 1, 2 and 3.
                return new MessageInfo(NearbyLuresMessage.DEFAULT_INSTANCE, "", new Object[]{"locations_", Circle.class, "activeLure_", "closestLure_"});
            }
            case 4: {
                return NearbyLuresMessage.DEFAULT_INSTANCE;
            }
            case 5: {
                obj = NearbyLuresMessage.PARSER;
                if (obj != null) {
                    return obj;
                }

                // The second check under the class lock lets only the first racing caller create
                // the parser; later callers return that same one.
                synchronized (NearbyLuresMessage.class) {

                    obj = NearbyLuresMessage.PARSER;
                    if (obj == null) {
                        obj = new DefaultMessageParser(NearbyLuresMessage.DEFAULT_INSTANCE);
                        NearbyLuresMessage.PARSER = ((MessageParser) obj);
                    }

                }

                return obj;
            }
            case 6: {
                return Byte.valueOf((byte) 1);
            }
            case 7: {
                return null;
            }
            default: {
                // Any case number not handled above is rejected.
                throw new UnsupportedOperationException();
            }
        }
    }

}
