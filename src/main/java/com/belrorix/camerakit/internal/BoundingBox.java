/*
 * Message type holding four double coordinates, which start at 0.0, with one shared default
 * instance built and registered in the static block. dynamicMethod is the single dispatch point. A
 * caller passes an operation code, and the method returns one of these: a fresh instance, a helper
 * built on the default instance, MessageInfo metadata, the default instance itself, or a parser
 * that is built lazily and then reused.
 */
package com.belrorix.camerakit.internal;

import enums.FieldNumbers;

public final class BoundingBox extends GeneratedMessageLite {
    /**
     * Field numbers don't follow declaration order: x0 and x1 take 1 and 3, y0 and y1 take 2 and
     * 4.
     */
    public static final int X0_FIELD_NUMBER = 1;
    public static final int X1_FIELD_NUMBER = 3;
    public static final int Y0_FIELD_NUMBER = 2;
    public static final int Y1_FIELD_NUMBER = 4;
    private static final BoundingBox DEFAULT_INSTANCE;
    /**
     * Created on the first case-5 request; volatile so a parser published by one thread is fully
     * visible to the others.
     */
    private static volatile MessageParser PARSER;
    private double x0_;
    private double x1_;
    private double y0_;
    private double y1_;

    static {
        BoundingBox defaultInstance = new BoundingBox();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(BoundingBox.class, defaultInstance);
    }

    @Override // com.belrorix.camerakit.internal.GeneratedMessageLite
    public final Object dynamicMethod(int i) {
        // The code is turned into an ordinal by FieldNumbers and then mapped through
        // MethodSwitchMap.ordinals; a mapped value outside 1 to 7 throws
        // UnsupportedOperationException.
        switch (MethodSwitchMap.ordinals[enums.FieldNumbers.ordinal(i)]) {
            case 1:
                return new BoundingBox();
            case 2:
                return new SessionRequest(DEFAULT_INSTANCE);
            case 3:
                return new MessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", ""});
            case 4:
                return DEFAULT_INSTANCE;
            case 5:
                // Double-checked locking: the unlocked read skips the lock once the parser exists,
                // and the re-read under the class lock stops two threads from each building one.
                MessageParser messageParser = PARSER;
                if (messageParser == null) {
                    synchronized (BoundingBox.class) {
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
