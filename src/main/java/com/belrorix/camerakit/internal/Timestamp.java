/*
 * Message of whole seconds and nanoseconds since the epoch. fromMillis splits a millisecond count
 * into both fields. handleMethod answers the base class's requests for a new instance, a builder,
 * the field schema, the shared default instance or a parser, which it creates once and caches.
 */
package com.belrorix.camerakit.internal;

/**
 * A point in time as whole seconds since the epoch and the nanoseconds past them.
 */
public final class Timestamp extends GeneratedMessageLite {

    public static final int SECONDS_FIELD_NUMBER = 1;
    public static final int NANOS_FIELD_NUMBER = 2;
    private static final Timestamp DEFAULT_INSTANCE = new Timestamp();
    private static volatile Parser PARSER;
    private long seconds_;
    private int nanos_;

    static {
        // Registering at class load lets the base class find the default instance by class.
        GeneratedMessageLite.registerDefaultInstance(Timestamp.class, DEFAULT_INSTANCE);
    }

    /**
     * Shared instance with both fields zero; fromMillis and the parser case build separate
     * objects.
     */
    public static Timestamp getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static MessageBuilder2 newBuilder() {
        return (MessageBuilder2) DEFAULT_INSTANCE.createBuilder();
    }

    /** The instant the given milliseconds since the epoch name. */
    public static Timestamp fromMillis(long millis) {
        Timestamp timestamp = new Timestamp();
        // Floor division keeps nanos non-negative: -1500 ms gives seconds -2 and nanos 500000000,
        // that is -2 s plus 0.5 s.
        setSeconds(timestamp, Math.floorDiv(millis, 1000L));
        // floorMod lies in 0..999, so the product is at most 999000000 and fits an int.
        setNanos(timestamp, (int) Math.floorMod(millis, 1000L) * 1000000);
        return timestamp;
    }

    public static void setSeconds(Timestamp timestamp, long seconds) {
        timestamp.seconds_ = seconds;
    }

    public static void setNanos(Timestamp timestamp, int nanos) {
        timestamp.nanos_ = nanos;
    }

    public final long getSeconds() {
        return this.seconds_;
    }

    public final int getNanos() {
        return this.nanos_;
    }

    @Override
    public final Object handleMethod(int method) {
        switch (MethodSwitchMap.mapping[enums.FieldNumbers.ordinal(method)]) {
            case 1:
                return new Timestamp();
            case 2:
                return new MessageBuilder2(DEFAULT_INSTANCE);
            case 3:
                return new MessageSchemaInfo(DEFAULT_INSTANCE, "", new Object[]{"seconds_", "nanos_"});
            case 4:
                return DEFAULT_INSTANCE;
            case 5:
                // Double-checked locking on the volatile PARSER makes concurrent first calls share
                // one parser.
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (Timestamp.class) {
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
