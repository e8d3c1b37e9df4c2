/*
 * Defines a lite protocol-buffer message that records one lens interaction: a session event base,
 * lens id, interaction name and value, two counters and a camera type. Static setters write fields
 * directly on an instance, and getters read them back, substituting defaults where a field is
 * unset. dynamicMethod answers the runtime's requests for new instances, builders, the field
 * layout, the shared default and a lazily made parser. One default instance is created and
 * registered when the class loads.
 */
package com.belrorix.camerakit.internal;

import enums.FieldNumbers;

public final class LensInteractionEvent extends GeneratedMessageLite {
    /**
     * Wire field numbers; the MessageInfo field list in dynamicMethod names the fields in this
     * same 1-to-7 order.
     */
    public static final int ACTION_SEQUENCE_COUNT_FIELD_NUMBER = 6;
    public static final int CAMERA_KIT_EVENT_BASE_FIELD_NUMBER = 1;
    public static final int CAMERA_TYPE_FIELD_NUMBER = 7;
    public static final int INTERACTION_NAME_FIELD_NUMBER = 3;
    public static final int INTERACTION_VALUE_FIELD_NUMBER = 4;
    public static final int LENS_ID_FIELD_NUMBER = 2;
    /**
     * Created on first request in dynamicMethod; it is volatile so that other threads see the
     * double-checked lazy set.
     */
    private static volatile MessageParser PARSER = null;
    public static final int SESSION_TOTAL_COUNT_FIELD_NUMBER = 5;
    private static final LensInteractionEvent DEFAULT_INSTANCE = new LensInteractionEvent();

    private long actionSequenceCount_;
    private CameraKitSessionEvent cameraKitEventBase_;
    private int cameraType_;
    private String interactionName_ = "";
    private String interactionValue_ = "";
    private String lensId_ = "";
    private long sessionTotalCount_;

    static {
        // Runs after DEFAULT_INSTANCE is assigned because static initializers run in textual
        // order; moving the block above that field would register null.
        GeneratedMessageLite.registerDefaultInstance(LensInteractionEvent.class, DEFAULT_INSTANCE);
    }

    public static LensInteractionEvent getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static LensInteractionEventBuilder newBuilder() {
        // The cast assumes createBuilder yields a LensInteractionEventBuilder.
        return (LensInteractionEventBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static void setCameraType(LensInteractionEvent result, int value) {
        // Calling getClass() on a null result throws NullPointerException, which serves as the
        // null check; the stored value is whatever CameraFacings.forNumber returns.
        result.getClass();
        result.cameraType_ = CameraFacings.forNumber(value);
    }

    public static void setSessionTotalCount(LensInteractionEvent result, long value) {
        result.sessionTotalCount_ = value;
    }

    public static void setCameraKitEventBase(LensInteractionEvent result, CameraKitSessionEvent value) {
        result.getClass();
        result.cameraKitEventBase_ = value;
    }

    public static void setInteractionValue(LensInteractionEvent result, String value) {
        result.getClass();
        // Like setInteractionName, and unlike setLensId and setCameraKitEventBase, this setter
        // also rejects a null value.
        value.getClass();
        result.interactionValue_ = value;
    }

    public static void setActionSequenceCount(LensInteractionEvent result, long value) {
        result.actionSequenceCount_ = value;
    }

    public static void setLensId(LensInteractionEvent result, String value) {
        result.getClass();
        result.lensId_ = value;
    }

    public static void setInteractionName(LensInteractionEvent result, String value) {
        result.getClass();
        value.getClass();
        result.interactionName_ = value;
    }

    // Maps the stored wire value to a 1-based camera type; unrecognised values map to 4.
    public final int getCameraType() {
        int number = this.cameraType_;
        int result;
        if (number == 0) {
            result = 1;
        } else if (number == 1) {
            result = 2;
        } else if (number != 2) {
            result = 0;
        } else {
            result = 3;
        }
        return result != 0 ? result : 4;
    }

    public final String getInteractionName() {
        return this.interactionName_;
    }

    public final String getInteractionValue() {
        return this.interactionValue_;
    }

    public final String getLensId() {
        return this.lensId_;
    }

    public final long getSessionTotalCount() {
        return this.sessionTotalCount_;
    }

    @Override
    public final Object dynamicMethod(int x) {
        // The request kind is translated through FieldNumbers.ordinal and a switch map; kinds with
        // no mapped case throw UnsupportedOperationException.
        switch (DynamicMethodSwitchMap.mapping[FieldNumbers.ordinal(x)]) {
            case 1:
                return new LensInteractionEvent();
            case 2:
                return new LensInteractionEventBuilder(DEFAULT_INSTANCE);
            case 3:
                // The field names follow field-number order, from cameraKitEventBase_ at 1 through
                // cameraType_ at 7, matching the constants above.
                return new MessageInfo(DEFAULT_INSTANCE, "", new Object[]{"cameraKitEventBase_", "lensId_", "interactionName_", "interactionValue_", "sessionTotalCount_", "actionSequenceCount_", "cameraType_"});
            case 4:
                return DEFAULT_INSTANCE;
            case 5:
                // Double-checked locking: the unsynchronized read skips the lock once the parser
                // exists, and the second read under the lock stops two threads from each creating
                // one.
                MessageParser parser = PARSER;
                if (parser == null) {
                    synchronized (LensInteractionEvent.class) {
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

    public final long getActionSequenceCount() {
        return this.actionSequenceCount_;
    }

    public final CameraKitSessionEvent getCameraKitEventBase() {
        CameraKitSessionEvent result = this.cameraKitEventBase_;
        // Never returns null: an unset base yields the shared default instance.
        return result == null ? CameraKitSessionEvent.getDefaultInstance() : result;
    }
}
