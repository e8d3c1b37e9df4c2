/*
 * Protobuf-lite style message with two fields, a string tag (field 1) and an int cores count
 * (field 2). A single default instance, registered in the static block, backs newBuilder and the
 * builders. h(int) answers the runtime's requests for new instances, builders, field layout, the
 * default instance and a lazily built parser. The static setters write the private fields directly
 * on the given message.
 */
package com.belrorix.camerakit.internal;

public final class DeviceInfoMessage extends GeneratedMessageLite {
    private static final DeviceInfoMessage DEFAULT_INSTANCE;
    public static final int CORES_COUNT_FIELD_NUMBER = 2;
    private static volatile MessageParser PARSER;
    public static final int TAG_FIELD_NUMBER = 1;
    private int coresCount_;
    /**
     * setTag stores its argument unchecked, so a null passed there is what getTag later returns.
     */
    private String tag_ = "";

    static {
        DeviceInfoMessage defaultInstance = new DeviceInfoMessage();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(DeviceInfoMessage.class, defaultInstance);
    }

    public static void setCoresCount(DeviceInfoMessage message, int value) {
        message.coresCount_ = value;
    }

    public static void setTag(DeviceInfoMessage message, String value) {
        message.tag_ = value;
    }

    public static DeviceInfoMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static DeviceInfoBuilder newBuilder() {
        // Builders start from the shared default instance; the cast matches the DeviceInfoBuilder
        // type that h returns for case 2.
        return (DeviceInfoBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    public final Object h(int i) {
        // The argument is turned into an ordinal and then, through SwitchMapHolder7, into a case
        // number, so the cases follow that table and not the raw argument. A value mapped to no
        // case reaches default and throws.
        switch (SwitchMapHolder7.ordinals[UnboxedEnums.FieldNumbers.ordinal(i)]) {
            case 1:
                return new DeviceInfoMessage();
            case 2:
                return new DeviceInfoBuilder(DEFAULT_INSTANCE);
            case 3:
                // These names match the private fields exactly and must be kept in step if a field
                // is renamed.
                Object[] objects = {"tag_", "coresCount_"};

                return new MessageInfo(DEFAULT_INSTANCE, "", objects);
            case 4:
                DeviceInfoMessage instance = DEFAULT_INSTANCE;
                return instance;
            case 5:
                // Double-checked lazy creation: PARSER is volatile, so a parser written under the
                // lock is seen by later unlocked reads. The second read inside the lock stops two
                // threads from each creating one.
                MessageParser parser = PARSER;
                if (parser == null) {
                    synchronized (DeviceInfoMessage.class) {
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

    public final int getCoresCount() {
        return this.coresCount_;
    }

    public final String getTag() {
        return this.tag_;
    }
}
