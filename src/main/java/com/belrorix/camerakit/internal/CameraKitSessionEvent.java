/*
 * Models one camera-kit session event as a message of fourteen numbered fields. Static setters
 * write straight into the fields of the instance they are given. Several of these setters store
 * fixed values rather than arguments, and most of the string setters reject a null string.
 * dynamicMethod answers the base class's requests case by case: a new instance, a builder, the
 * field layout, the shared default instance, or a parser that is created lazily. The default
 * instance is built and registered when the class loads, so newBuilder and the parser always have
 * one to start from.
 */
package com.belrorix.camerakit.internal;

import java.util.Objects;

public final class CameraKitSessionEvent extends GeneratedMessageLite {
    /**
     * Volatile, so a parser published by one thread under the class lock is seen fully built by
     * readers that skip the lock.
     */
    private static volatile MessageParser PARSER = null;
    private static final CameraKitSessionEvent DEFAULT_INSTANCE;
    public static final int KIT_EVENT_BASE_FIELD_NUMBER = 1;
    /**
     * Null until setKitEventBase runs; getKitEventBase hands out the default event base instead,
     * so its callers never get null.
     */
    private KitEventBase kitEventBase_;
    public static final int DEVICE_CLUSTER_FIELD_NUMBER = 2;
    private long deviceCluster_;
    public static final int CAMERA_KIT_VERSION_FIELD_NUMBER = 3;
    private String cameraKitVersion_ = "";
    public static final int LENS_CORE_VERSION_FIELD_NUMBER = 4;
    private String lensCoreVersion_ = "";
    public static final int DEVICE_MODEL_FIELD_NUMBER = 5;
    private String deviceModel_ = "";
    public static final int CAMERA_KIT_VARIANT_FIELD_NUMBER = 6;
    private int cameraKitVariant_ = 0;
    public static final int CAMERA_KIT_FLAVOR_FIELD_NUMBER = 7;
    private int cameraKitFlavor_ = 0;
    public static final int APP_ID_FIELD_NUMBER = 8;
    private String appId_ = "";
    public static final int DEVICE_CONNECTIVITY_FIELD_NUMBER = 9;
    private int deviceConnectivity_ = 0;
    public static final int SESSION_ID_FIELD_NUMBER = 10;
    private String sessionId_ = "";
    public static final int APP_VENDOR_UUID_FIELD_NUMBER = 11;
    private String appVendorUuid_ = "";
    public static final int RANKING_REQUEST_ID_FIELD_NUMBER = 12;
    private String rankingRequestId_ = "";
    public static final int CAMERA_KIT_ENVIRONMENT_FIELD_NUMBER = 13;
    private int cameraKitEnvironment_ = 0;
    public static final int PARTNER_UUID_FIELD_NUMBER = 14;
    private String partnerUuid_ = "";

    static {
        // Runs once when the class loads, so DEFAULT_INSTANCE is set before any static method or
        // dynamicMethod case reads it.
        CameraKitSessionEvent defaultInstance = new CameraKitSessionEvent();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(CameraKitSessionEvent.class, defaultInstance);
    }

    /** The time of the event, its event base's client timestamp, as a Timestamp message. */
    public final Timestamp getTimestamp() {
        // Works even when no event base was set, because the default base's client timestamp is
        // used then.
        return Timestamp.fromMillis(getKitEventBase().getKitClientTimestampMillis());
    }

    public final KitEventBase getKitEventBase() {
        KitEventBase kitEventBase = this.kitEventBase_;
        return kitEventBase == null ? KitEventBase.getDefaultInstance() : kitEventBase;
    }

    @Override
    public final Object dynamicMethod(int i) {
        // The incoming code is mapped through enums.FieldNumbers and MethodSwitchMap to a case
        // from 1 to 7; any other result throws UnsupportedOperationException.
        switch (MethodSwitchMap.ordinals[enums.FieldNumbers.ordinal(i)]) {
            case 1:
                return new CameraKitSessionEvent();
            case 2:
                return new DefaultEventBuilder(DEFAULT_INSTANCE);
            case 3:
                // The names follow the order of the FIELD_NUMBER constants, from kitEventBase_ at
                // 1 to partnerUuid_ at 14.
                Object[] objArr = {"kitEventBase_", "deviceCluster_", "cameraKitVersion_", "lensCoreVersion_", "deviceModel_", "cameraKitVariant_", "cameraKitFlavor_", "appId_", "deviceConnectivity_", "sessionId_", "appVendorUuid_", "rankingRequestId_", "cameraKitEnvironment_", "partnerUuid_"};
                CameraKitSessionEvent cameraKitSessionEvent = DEFAULT_INSTANCE;
                return new MessageInfo(cameraKitSessionEvent, "", objArr);
            case 4:
                return DEFAULT_INSTANCE;
            case 5:
                // Double-checked: the unlocked read skips the lock once a parser exists, and the
                // second read inside the lock keeps two racing threads from each creating one.
                MessageParser messageParser = PARSER;
                if (messageParser == null) {
                    synchronized (CameraKitSessionEvent.class) {
                        try {
                            messageParser = PARSER;
                            if (messageParser == null) {
                                messageParser = new DefaultMessageParser(DEFAULT_INSTANCE);
                                PARSER = messageParser;
                            }
                        } finally {
                        }
                    }
                }
                return messageParser;
            case 6:
                // Case 6 returns byte 1 whatever the field contents are.
                return (byte) 1;
            case 7:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static void setDeviceCluster(CameraKitSessionEvent cameraKitSessionEvent, long j) {
        cameraKitSessionEvent.deviceCluster_ = j;
    }

    /**
     * Takes no value and always stores the same fixed version string.
     */
    public static void setCameraKitVersion(CameraKitSessionEvent cameraKitSessionEvent) {
        Objects.requireNonNull(cameraKitSessionEvent);
        cameraKitSessionEvent.cameraKitVersion_ = "1.44.0";
    }

    public static void setLensCoreVersion(CameraKitSessionEvent cameraKitSessionEvent, String str) {
        Objects.requireNonNull(cameraKitSessionEvent);
        // Calling getClass() throws NullPointerException on a null string before the field is
        // touched, so this setter never stores null.
        str.getClass();
        cameraKitSessionEvent.lensCoreVersion_ = str;
    }

    public static void setDeviceModel(CameraKitSessionEvent cameraKitSessionEvent, String str) {
        Objects.requireNonNull(cameraKitSessionEvent);
        str.getClass();
        cameraKitSessionEvent.deviceModel_ = str;
    }

    /**
     * Always stores 1; the caller cannot choose another variant here.
     */
    public static void setCameraKitVariant(CameraKitSessionEvent cameraKitSessionEvent) {
        Objects.requireNonNull(cameraKitSessionEvent);
        cameraKitSessionEvent.cameraKitVariant_ = 1;
    }

    /**
     * Always stores 2, with no argument to choose from.
     */
    public static void setCameraKitFlavor(CameraKitSessionEvent cameraKitSessionEvent) {
        Objects.requireNonNull(cameraKitSessionEvent);
        cameraKitSessionEvent.cameraKitFlavor_ = 2;
    }

    public static void setAppId(CameraKitSessionEvent cameraKitSessionEvent, String str) {
        Objects.requireNonNull(cameraKitSessionEvent);
        str.getClass();
        cameraKitSessionEvent.appId_ = str;
    }

    public static void setDeviceConnectivity(CameraKitSessionEvent builder, int type) {
        Objects.requireNonNull(builder);
        // Type 6 is rejected here, before the switch. As a trace, type 3 becomes wire number 2,
        // and type 1 becomes 0.
        if (type == 6) {
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }
        // Maps the 1-based enum ordinal to its wire number.
        int number;
        switch (type) {
            case 1:
                number = 0;
                break;
            case 2:
                number = 1;
                break;
            case 3:
                number = 2;
                break;
            case 4:
                number = 3;
                break;
            case 5:
                number = 4;
                break;
            case 6:
                number = -1;
                break;
            default:
                // Any type below 1 or above 6 ends here, and throw null raises a
                // NullPointerException.
                throw null;
        }
        builder.deviceConnectivity_ = number;
    }

    public static void setSessionId(CameraKitSessionEvent cameraKitSessionEvent, String str) {
        Objects.requireNonNull(cameraKitSessionEvent);
        str.getClass();
        cameraKitSessionEvent.sessionId_ = str;
    }

    public static void setAppVendorUuid(CameraKitSessionEvent cameraKitSessionEvent, String str) {
        Objects.requireNonNull(cameraKitSessionEvent);
        cameraKitSessionEvent.appVendorUuid_ = str;
    }

    public static void setRankingRequestId(CameraKitSessionEvent cameraKitSessionEvent, String str) {
        Objects.requireNonNull(cameraKitSessionEvent);
        cameraKitSessionEvent.rankingRequestId_ = str;
    }

    /**
     * Accepts null, which makes getKitEventBase return the default event base again.
     */
    public static void setKitEventBase(CameraKitSessionEvent cameraKitSessionEvent, KitEventBase kitEventBase) {
        Objects.requireNonNull(cameraKitSessionEvent);
        cameraKitSessionEvent.kitEventBase_ = kitEventBase;
    }

    public static CameraKitSessionEvent getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static DefaultEventBuilder newBuilder() {
        // The builder starts from the shared default instance; the cast relies on createBuilder
        // yielding a DefaultEventBuilder.
        return (DefaultEventBuilder) ((GeneratedMessageLite) DEFAULT_INSTANCE).createBuilder();
    }
}
