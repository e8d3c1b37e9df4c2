// Stands for the SDK's business metric envelope message; its field numbering (declaration order) is this program's own (no maker's server is reachable).
package com.belrorix.camerakit.internal;

public final class MetricEnvelope extends GeneratedMessageLite {
    public static final int EVENT_FIELD_NUMBER = 1;
    private static final MetricEnvelope DEFAULT_INSTANCE;
    private static volatile MessageParser PARSER;
    private BusinessEvent event_;

    static {
        GeneratedMessageLite.registerDefaultInstance(MetricEnvelope.class, DEFAULT_INSTANCE = new MetricEnvelope());
    }

    public static MetricEnvelope getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dispatch(int i) {
        switch (MethodSwitchMap.ordinals[enums.FieldNumbers.ordinal(i)]) {
            case 1:
                return new MetricEnvelope();
            case 2:
                return new MessageWrapper2(DEFAULT_INSTANCE);
            case 4:
                return DEFAULT_INSTANCE;
            case 5:
                MessageParser parser;
                if ((parser = PARSER) == null) {
                    synchronized (MetricEnvelope.class) {
                        if ((parser = PARSER) == null) {
                            PARSER = parser = new DefaultMessageParser(DEFAULT_INSTANCE);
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

    public final BusinessEvent getEvent() {
        return event_ == null ? BusinessEvent.getDefaultInstance() : event_;
    }

    public static MetricEnvelope parseFrom(byte[] data) {
        return (MetricEnvelope) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public final void writeTo(java.io.OutputStream out) {
        try {
            out.write(toByteArray());
        } catch (java.io.IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
    }

}
