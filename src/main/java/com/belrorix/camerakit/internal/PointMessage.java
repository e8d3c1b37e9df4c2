/*
 * Lite message with two double fields, x_ and y_, numbered 1 and 2. The static block creates and
 * registers the default instance. dynamicMethod answers requests by ordinal with a new instance, a
 * SessionRequest on the default, message info, the default itself, a shared parser, a byte
 * constant or null; any other ordinal throws UnsupportedOperationException.
 */
package com.belrorix.camerakit.internal;

import enums.FieldNumbers;

public final class PointMessage extends GeneratedMessageLite {
    static {
        PointMessage pointProto = new PointMessage();
        DEFAULT_INSTANCE = pointProto;
        GeneratedMessageLite.registerDefaultInstance(PointMessage.class, pointProto);
    }

    public static final int X_FIELD_NUMBER = 1;

    private double x_;

    public static final int Y_FIELD_NUMBER = 2;

    private double y_;

    private static final PointMessage DEFAULT_INSTANCE;

    private static volatile MessageParser PARSER;

    @Override
    public final Object dynamicMethod(final int method) {
        // The raw method value is first turned into an index, which is then mapped to the ordinal
        // that picks the case.
        switch (MessageMethodMap.ORDINALS[FieldNumbers.toIndex(method)]) {
            case 1:
                return new PointMessage();
            case 2:
                return new SessionRequest(PointMessage.DEFAULT_INSTANCE);
            case 3:
                return new MessageInfo(
                        PointMessage.DEFAULT_INSTANCE,
                        "",
                        new Object[]{
                                "",
                                ""
                        });
            case 4:
                return PointMessage.DEFAULT_INSTANCE;
            case 5:
                MessageParser parser = PointMessage.PARSER;
                // Double-checked locking on the volatile PARSER: the unlocked read skips the lock
                // once it is set, and the second read keeps two threads from each creating a
                // parser.
                if (parser == null) {
                    synchronized (PointMessage.class) {
                        parser = PointMessage.PARSER;
                        if (parser == null) {
                            parser = new DefaultMessageParser(PointMessage.DEFAULT_INSTANCE);
                            PointMessage.PARSER = parser;
                        }
                    }
                }
                return parser;
            case 6:
                return (byte) 1;
            case 7:
                return null;
        }
        throw new UnsupportedOperationException();
    }
}
