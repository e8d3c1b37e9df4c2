// Stands for the SDK's business metric envelope message; its field numbering (declaration order) is this program's own (no maker's server is reachable).
package com.belrorix.camerakit.internal;

public final class MetricEnvelope extends GeneratedMessageLite {
    public static final int EVENT_FIELD_NUMBER = 1;
    public static final int SCHEMA_VERSION_FIELD_NUMBER = 2;
    public static final int INSTALL_ID_FIELD_NUMBER = 3;
    public static final int DURATION_MILLIS_FIELD_NUMBER = 4;
    private static final MetricEnvelope DEFAULT_INSTANCE;
    private static volatile MessageParser PARSER;
    private BusinessEvent event_;
    private int schemaVersion_;
    private String installId_ = "";
    private long durationMillis_;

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
                return new GeneratedMessageBuilder(DEFAULT_INSTANCE);
            case 3:
                return new MessageInfo(DEFAULT_INSTANCE, "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0000\u0000\u0001\t\u0002\u0004\u0003Ȉ\u0004\u0002", new Object[]{"event_", "schemaVersion_", "installId_", "durationMillis_"});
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

    /** A builder of an envelope (the metric encoder fills one per metric). */
    public static GeneratedMessageBuilder newBuilder() {
        return (GeneratedMessageBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    /** The envelope format this program writes (its own numbering, like the field numbers). */
    public static void setSchemaVersion(MetricEnvelope message) {
        message.schemaVersion_ = 1;
    }

    public static void setInstallId(MetricEnvelope message, String value) {
        value.getClass();
        message.installId_ = value;
    }

    /** How long the session had run when the metric was encoded. */
    public static void setDurationMillis(MetricEnvelope message, long value) {
        message.durationMillis_ = value;
    }

    public static void setEvent(MetricEnvelope message, BusinessEvent value) {
        value.getClass();
        message.event_ = value;
    }
}
