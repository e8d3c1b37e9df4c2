// Stands for the SDK's asset validation failure event message; its field numbering (declaration order) is this program's own (no maker's server is reachable).
package com.belrorix.camerakit.internal;

/**
 * A lite protobuf message with two fields, the session event base (field 1) and the asset id
 * (field 2). The message runtime reaches its instance, builder, default and parser only through
 * dispatch.
 */
public final class AssetValidationFailureEvent extends GeneratedMessageLite {
    public static final int CAMERA_KIT_EVENT_BASE_FIELD_NUMBER = 1;
    public static final int ASSET_ID_FIELD_NUMBER = 2;
    private static final AssetValidationFailureEvent DEFAULT_INSTANCE;
    /**
     * Built on first request in case 5 with double-checked locking. It is volatile so that a
     * thread reading it outside the lock sees a fully built parser.
     */
    private static volatile MessageParser PARSER;
    private CameraKitSessionEvent cameraKitEventBase_;
    private String assetId_ = "";

    static {
        GeneratedMessageLite.registerDefaultInstance(AssetValidationFailureEvent.class, DEFAULT_INSTANCE = new AssetValidationFailureEvent());
    }

    public static AssetValidationFailureEvent getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dispatch(int i) {
        // The raw method number is mapped through the switch map, and the mapped case picks the
        // answer. Case 6 answers the byte 1 and case 7 answers null. Any mapped value without a
        // case, such as 3, throws UnsupportedOperationException.
        switch (MethodSwitchMap.ordinals[enums.FieldNumbers.ordinal(i)]) {
            case 1:
                return new AssetValidationFailureEvent();
            case 2:
                return new GeneratedMessageBuilder(DEFAULT_INSTANCE);
            case 4:
                return DEFAULT_INSTANCE;
            case 5:
                MessageParser parser;
                // The first read skips the lock once the parser exists. The second read, inside
                // the lock, stops two threads that both saw null from each building a parser.
                if ((parser = PARSER) == null) {
                    synchronized (AssetValidationFailureEvent.class) {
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

    public final CameraKitSessionEvent getCameraKitEventBase() {
        // An unset base answers the shared default instance, so callers never get null from this
        // getter.
        return cameraKitEventBase_ == null ? CameraKitSessionEvent.getDefaultInstance() : cameraKitEventBase_;
    }

    public final String getAssetId() {
        return assetId_;
    }

    /** A builder of this message (the metric encoder fills one per metric). */
    public static GeneratedMessageBuilder newBuilder() {
        return (GeneratedMessageBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static void setCameraKitEventBase(AssetValidationFailureEvent message, CameraKitSessionEvent value) {
        // getClass() throws NullPointerException on a null value before the field is assigned, so
        // neither setter ever stores null. Both setters change the given message in place.
        value.getClass();
        message.cameraKitEventBase_ = value;
    }

    public static void setAssetId(AssetValidationFailureEvent message, String value) {
        value.getClass();
        message.assetId_ = value;
    }
}
