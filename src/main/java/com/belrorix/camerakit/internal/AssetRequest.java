/*
 * Defines a message class in the GeneratedMessageLite style, with three string fields and two enum
 * fields stored as raw ints. The class registers itself as its own default instance when it loads.
 * The getters turn the stored ints into one-based enum numbers. dynamicMethod answers the
 * runtime's requests by table position: a new instance, a builder, the schema info, the default
 * instance, a parser made on first use, or the initialized flag.
 */
package com.belrorix.camerakit.internal;

public final class AssetRequest extends GeneratedMessageLite {
    /**
     * Wire field numbers: type is 1, id 2, request timing 3, asset URL 4 and checksum 5.
     */
    public static final int ASSET_CHECKSUM_FIELD_NUMBER = 5;
    public static final int ASSET_URL_FIELD_NUMBER = 4;
    private static final AssetRequest DEFAULT_INSTANCE;
    public static final int ID_FIELD_NUMBER = 2;
    public static final int REQUEST_TIMING_FIELD_NUMBER = 3;
    public static final int TYPE_FIELD_NUMBER = 1;
    /**
     * Made on first request in dynamicMethod under a class lock; volatile, so a thread that reads
     * it as non-null sees a fully built parser.
     */
    private static volatile MessageParser PARSER;
    private String assetChecksum_ = "";
    private String assetUrl_ = "";
    private String id_ = "";
    /**
     * Raw stored enum value; getRequestTiming maps it onto a one-based number.
     */
    private int requestTiming_;
    private int type_;

    static {
        // The default instance is made and registered in the static block, so the cases in
        // dynamicMethod that use DEFAULT_INSTANCE find it set.
        AssetRequest assetRequest = new AssetRequest();
        DEFAULT_INSTANCE = assetRequest;
        GeneratedMessageLite.registerDefaultInstance(AssetRequest.class, assetRequest);
    }

    public final String getAssetChecksum() {
        return this.assetChecksum_;
    }

    public final String getAssetUrl() {
        return this.assetUrl_;
    }

    public final String getId() {
        return this.id_;
    }

    /**
     * Maps raw 0, 1 and 2 to 1, 2 and 3. Any other raw value, such as 7, ends at 0 in the inner
     * test and is returned as 4.
     */
    public final int getRequestTiming() {
        int i = this.requestTiming_;
        int i2 = 1;
        if (i != 0) {
            i2 = 2;
            if (i != 1) {
                i2 = i != 2 ? 0 : 3;
            }
        }
        return i2 == 0 ? 4 : i2;
    }

    /**
     * Maps raw 0 to 1 and raw 1 to 2. Any other value, such as 5, gives 0 and is returned as 3.
     */
    public final int getType() {
        int i = this.type_;
        int i2 = 1;
        if (i != 0) {
            i2 = i != 1 ? 0 : 2;
        }
        return i2 == 0 ? 3 : i2;
    }

    @Override
    public final Object dynamicMethod(int i) {
        MessageParser parser;
        // The argument goes through enums.FieldNumbers.ordinal and then the MethodSwitchMap table,
        // so the case numbers are table entries, not the raw argument.
        switch (MethodSwitchMap.ordinals[enums.FieldNumbers.ordinal(i)]) {
            case 1:
                return new AssetRequest();
            case 2:
                return new MessageBuilder2(DEFAULT_INSTANCE);
            case 3:
                return new MessageInfo(DEFAULT_INSTANCE, "", new Object[]{"type_", "", "requestTiming_", "assetUrl_", "assetChecksum_"});
            case 4:
                return DEFAULT_INSTANCE;
            case 5:
                // Double-checked locking: the second read inside the lock stops two threads that
                // both saw null from each making a parser.
                parser = PARSER;
                if (parser == null) {
                    synchronized (AssetRequest.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultMessageParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                break;
            case 6:
                // Returned as a boxed byte 1, whatever the state of the message.
                return (byte) 1;
            case 7:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
        return parser;
    }
}
