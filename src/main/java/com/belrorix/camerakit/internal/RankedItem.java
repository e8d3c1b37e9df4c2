/*
 * Protobuf-lite message with an id string and a nested RankingData. The static block registers the
 * shared default instance, which also seeds builders and the parser. dynamicMethod dispatches on a
 * method code mapped through FieldNumbers.indexOf and ProtoMethodSwitch.CASES. It creates
 * instances and builders, gives the message info, the default instance and the parser, or throws
 * for codes it does not handle. Static setters write fields directly and are meant for use on
 * instances still being built.
 */
package com.belrorix.camerakit.internal;

import enums.FieldNumbers;

public final class RankedItem extends GeneratedMessageLite {
    public static final int ID_FIELD_NUMBER = 1;
    private static volatile MessageParser PARSER;
    public static final int RANKING_DATA_FIELD_NUMBER = 2;
    private static final RankedItem DEFAULT_INSTANCE = new RankedItem();
    /**
     * Defaults to empty and never holds null through setId, which rejects null.
     */
    private String id_ = "";
    private RankingData rankingData_;

    static {
        GeneratedMessageLite.registerDefaultInstance(RankedItem.class, DEFAULT_INSTANCE);
    }

    public static void setRankingData(RankedItem rankedItem, RankingData rankingData) {
        // Calling getClass throws NullPointerException on a null message before any write. A null
        // rankingData is still stored.
        rankedItem.getClass();
        rankedItem.rankingData_ = rankingData;
    }

    public static void setId(RankedItem rankedItem, String str) {
        rankedItem.getClass();
        // Unlike rankingData, a null id is rejected here.
        str.getClass();
        rankedItem.id_ = str;
    }

    public final String getId() {
        return this.id_;
    }

    public static RankedItem getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static MessageBuilder newBuilder() {
        return (MessageBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    public final Object dynamicMethod(int i) {
        // The code is mapped twice, first by FieldNumbers.indexOf and then through the CASES
        // table, and the result selects the case.
        switch (ProtoMethodSwitch.CASES[FieldNumbers.indexOf(i)]) {
            case 1:
                return new RankedItem();
            case 2:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 3:
                return new MessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "rankingData_"});
            case 4:
                return DEFAULT_INSTANCE;
            case 5:
                // Double-checked locking. PARSER is volatile, so a thread that sees it non-null
                // also sees a fully built parser, and the lock ensures only one parser is created.
                MessageParser messageParser = PARSER;
                if (messageParser == null) {
                    synchronized (RankedItem.class) {
                        messageParser = PARSER;
                        if (messageParser == null) {
                            messageParser = new DefaultMessageParser(DEFAULT_INSTANCE);
                            PARSER = messageParser;
                        }
                    }
                }
                return messageParser;
            case 6:
                // Returned boxed as a Byte.
                return (byte) 1;
            case 7:
                return null;
            default:
                // Codes outside cases 1 to 7 are unsupported.
                throw new UnsupportedOperationException();
        }
    }
}
