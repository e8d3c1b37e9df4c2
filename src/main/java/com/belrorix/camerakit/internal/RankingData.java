/*
 * Declares a nested message with no fields of its own, whose single default instance is registered
 * with GeneratedMessageLite when the class loads; dynamicMethod answers the runtime's
 * per-operation requests from that instance.
 */
package com.belrorix.camerakit.internal;

/**
 * A nested message that its holder carries as a whole; the code reads none of its fields.
 */
public final class RankingData extends GeneratedMessageLite {
    private static final RankingData DEFAULT_INSTANCE = new RankingData();
    private static volatile MessageParser PARSER;

    static {
        GeneratedMessageLite.registerDefaultInstance(RankingData.class, DEFAULT_INSTANCE);
    }

    public static RankingData getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(int i) {
        // The request number is mapped through MethodSwitchMap, so the case labels are that
        // table's slots rather than i itself; unmapped slots throw.
        switch (MethodSwitchMap.ordinals[enums.FieldNumbers.ordinal(i)]) {
            case 1:
                return new RankingData();
            case 2:
                return new SessionRequest(DEFAULT_INSTANCE);
            case 3:
                return new MessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
            case 4:
                return DEFAULT_INSTANCE;
            case 5:
                // Double-checked creation: the volatile read skips the lock once PARSER is set,
                // and the second read inside the lock keeps two threads from each installing a
                // parser.
                MessageParser parser = PARSER;
                if (parser == null) {
                    synchronized (RankingData.class) {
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
}
