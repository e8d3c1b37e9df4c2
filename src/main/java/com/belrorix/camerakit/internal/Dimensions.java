/*
 * Protocol-buffer-style message holding two int fields, width_ and height_, with field numbers 1
 * and 2. A single default instance is created and registered with BaseProtoMessage when the class
 * loads, and newBuilder and the builder branch both start from it. dynamicMethod turns an
 * operation code into a case number through a lookup table. Depending on the case, it returns a
 * fresh message, a builder, the message schema, the default instance, the lazily built parser or a
 * fixed value.
 */
package com.belrorix.camerakit.internal;

public final class Dimensions extends BaseProtoMessage {

    private int width_;
    private int height_;

    /**
     * Created on first request under the class lock; it is volatile so a thread reading it outside
     * the lock sees a fully published parser.
     */
    private static volatile MessageParser PARSER;

    private static final Dimensions DEFAULT_INSTANCE = new Dimensions();

    static {
        BaseProtoMessage.registerDefaultInstance(Dimensions.class, DEFAULT_INSTANCE);
    }

    public final int getWidth(){
        return this.width_;
    }
    public final int getHeight() {
        return this.height_;
    }


    /**
     * Static and writes the field directly with no range check, so any int, negatives included, is
     * stored.
     */
    public static void setWidth(Dimensions dimensions, int value){
        dimensions.width_=value;
    }

    public static void setHeight(Dimensions dimensions, int value){
        dimensions.height_=value;
    }



    public static DimensionsBuilder newBuilder() {
        return (DimensionsBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Dimensions getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static final int WIDTH_FIELD_NUMBER = 1;
    public static final int HEIGHT_FIELD_NUMBER = 2;



    @Override
    public final Object dynamicMethod(int methodToInvoke) {
            switch (SwitchMapHolder7.ordinals[Enums.FieldNumbers.index(methodToInvoke)]) {
                case 1:
                    return new Dimensions();
                case 2:
                    return new DimensionsBuilder(DEFAULT_INSTANCE);
                case 3:
                    // The field names are listed in declaration order, which matches field numbers
                    // 1 and 2.
                    Object[] s = new Object[]{"width_","height_"};
                    Dimensions defaultInstance =DEFAULT_INSTANCE;
                    return new MessageInfo(defaultInstance,"",s);
                case 4:
                    return DEFAULT_INSTANCE;
                case 5:
                    // Double-checked creation: the unlocked read avoids locking once the parser
                    // exists, and the re-read under the lock stops two threads from each creating
                    // one.
                    MessageParser internalParser = PARSER;
                    if (internalParser == null) {
                        synchronized (Dimensions.class) {
                            MessageParser messageParser = PARSER;
                            if (messageParser == null) {
                                internalParser = PARSER;
                                if (internalParser == null) {
                                    internalParser = new DefaultMessageParser(DEFAULT_INSTANCE);
                                    PARSER = internalParser;
                                }
                            } else {
                                return messageParser;
                            }
                        }
                    }
                    return internalParser;
                case 6:
                    return (byte) 1;
                case 7:
                    return null;
                default:
                    throw new UnsupportedOperationException();
            }

    }

}
