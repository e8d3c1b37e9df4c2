/*
 * Protobuf-lite message with a double radius (field 1) and a GeoLocation center (field 2). h
 * dispatches on the requested operation to create an instance, a builder, the schema info, the
 * default instance or a lazily built shared parser.
 */
package com.belrorix.camerakit.internal;

/**
 * Generated protobuf message holding a radius and a center.
 */
@SuppressWarnings("all")
public final class Circle extends GeneratedMessageLite {

    public static final int CENTER_FIELD_NUMBER = 2;
    private static volatile Parser PARSER;
    public static final int RADIUS_FIELD_NUMBER = 1;
    private static final Circle DEFAULT_INSTANCE = new Circle();
    private GeoLocation center_;
    private double radius_;

    static {
        // Static initializers run in textual order, so this runs after DEFAULT_INSTANCE is
        // assigned and registers a constructed instance.
        GeneratedMessageLite.registerDefaultInstance(Circle.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object h(int method) {
        switch (MethodSwitchMap.ordinals[enums.FieldNumbers.ordinal(method)]) {
            case 1:
                return new Circle();
            case 2:
                return new MessageBuilder2(DEFAULT_INSTANCE);
            case 3: {
                // Field names are listed in field-number order, radius_ then center_.
                Object[] fieldNames = {"radius_", "center_"};
                return new RawMessageInfo(DEFAULT_INSTANCE, "", fieldNames);
            }
            case 4:
                return DEFAULT_INSTANCE;
            case 5: {
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (Circle.class) {
                        // Reading again under the lock means two threads that both passed the
                        // first null check still create only one parser.
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultMessageParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            case 6:
                return (byte) 1;
            case 7:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

}
