// Stands for the camera SDK's location-marker metadata message (the element of LocationMarkerConfig's metadata list); no field of it is set or read in this program, so it declares none.
package com.belrorix.camerakit.internal;

import com.belrorix.camerakit.internal.EnumSupport.FieldNumbers;

public final class MarkerMetadata extends GeneratedMessageLite {
    /**
     * The runtime finds this registered instance by class, and case 4 returns it; its empty
     * message info declares no fields.
     */
    private static final MarkerMetadata DEFAULT_INSTANCE;
    private static volatile MessageParser PARSER;

    static {
        MarkerMetadata markerMetadata = new MarkerMetadata();
        DEFAULT_INSTANCE = markerMetadata;
        GeneratedMessageLite.registerDefaultInstance(MarkerMetadata.class, markerMetadata);
    }

    @Override
    public final Object dynamicMethod(int i) {
        // FieldNumbers.ordinalOf and MethodKinds.KINDS map the method code to a kind; kind 2 has
        // no case here, so it, like any kind outside 1 to 7, falls out of the switch to the throw.
        switch (MethodKinds.KINDS[FieldNumbers.ordinalOf(i)]) {
            case 1:
                return new MarkerMetadata();
            case 3:
                return new MessageInfo(DEFAULT_INSTANCE, "", new Object[]{});
            case 4:
                return DEFAULT_INSTANCE;
            case 5:
                // Same lazy, double-checked parser as the other messages: the volatile read skips
                // the lock once PARSER is set, and the re-read inside it lets only the first
                // thread build one.
                MessageParser messageParser = PARSER;
                if (messageParser == null) {
                    synchronized (MarkerMetadata.class) {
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
        }
        throw new UnsupportedOperationException();
    }
}
